/*
 * Provides a Compose input field for a numeric secret code with a caption above it and an error
 * message below it. The field keeps its own text state, seeded once from initialValue. Every edit
 * is trimmed, stored, passed to onValueChange and then checked by isValidPassword. The check
 * writes a required-field message into the caller-owned errorState, or clears it to null. That
 * shared state drives both the outline's error styling and the message under the field.
 */
package com.calsavia.socienta.presentation.components.input_field

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.calsavia.socienta.Socienta
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.ui.theme.fonts
import com.calsavia.socienta.dubai_south.R

import kotlin.text.trim

/**
 * errorState is owned by the caller and written here only when the user edits, so no error appears
 * until the first keystroke unless the caller sets one beforehand.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextInputPassword(
    modifier: Modifier = Modifier,
    hint: String = stringResource(R.string.enter_ur_otp),
    isRequired: Boolean = false,
    initialValue: String? = null,
    label: String = stringResource(R.string.one_time_code),
    backgroundColor: Color = Color.Transparent,
    contentPadding: PaddingValues = PaddingValues(12.dp),
    errorState: MutableState<String?>,
    onValueChange: (p: String) -> Unit = {},
) {
    // remember has no key, so initialValue is read only on first composition and later changes to
    // it are ignored; a null initialValue starts the field empty.
    var passwordInput: String by remember { mutableStateOf(initialValue ?: "") }
    // Shared by the decoration box and its container so both react to the same focus state
    val interactionSource = remember { MutableInteractionSource() }

    // Container colors follow backgroundColor in the focused, unfocused and error states. The
    // indicator is the same light gray whether or not the field has focus, so only the error state
    // changes the outline color.
    val colors: TextFieldColors = TextFieldDefaults.colors(
        focusedContainerColor = backgroundColor,
        unfocusedContainerColor = backgroundColor,
        disabledContainerColor = colorResource(R.color.my_gray_4),
        errorContainerColor = backgroundColor,
        focusedIndicatorColor = colorResource(R.color.my_light_gray),
        unfocusedIndicatorColor = colorResource(R.color.my_light_gray),
        disabledIndicatorColor = colorResource(R.color.my_light_gray),
        errorIndicatorColor = colorResource(com.payfort.fortpaymentsdk.R.color.design_default_color_error),
    )
    // The caller's modifier sizes the whole column of caption, field and error message, while the
    // field itself fills the column's width.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label and the optional marker share size, weight and font, so they differ only in
        // color. For example, label "Code" with isRequired true renders "Code *" with the asterisk
        // in the primary color.
        Text(text = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = colorResource(R.color.my_black_1),
                    fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
                    fontWeight = FontWeight.Medium,
                    fontFamily = fonts,
                )
            ) {
                append(label)
            }
            if (isRequired) withStyle(
                style = SpanStyle(
                    color = colorResource(R.color.my_primary_10),
                    fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
                    fontWeight = FontWeight.Medium,
                    fontFamily = fonts,
                )
            ) { append(" *") }
        }
        )
        // Each edit is trimmed before it is stored, for example " 12 3 " becomes "12 3", so
        // leading and trailing spaces are dropped at once and only inner spaces survive. The
        // callback runs before errorState is updated, so a callback that reads errorState still
        // sees the result of the previous edit.
        BasicTextField(
            value = passwordInput,
            onValueChange = { newTextFieldValueState ->
                passwordInput = newTextFieldValueState.trim()
                onValueChange.invoke(newTextFieldValueState.trim())
                errorState.value = if (isValidPassword(passwordInput))
                    null
                else
                    Socienta.getContext().getString(R.string.this_field_is_required)

            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(R.dimen.vertical_5dp)
                ),
            textStyle = TextStyle(
                color = colorResource(R.color.my_black_1),
                fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                fontWeight = FontWeight.Normal,
                fontFamily = fonts,
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            decorationBox = @Composable { innerTextField ->
                OutlinedTextFieldDefaults.DecorationBox(
                    value = passwordInput,
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    isError = errorState.value != null,
                    placeholder = {
                        CustomText(
                            text = hint,
                            color = colorResource(R.color.my_hint_gray_color),
                            fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                            textAlign = TextAlign.Center,
                            fontWeight = FontWeight.Normal
                        )
                    },
                    colors = colors,
                    contentPadding = contentPadding,
                    container = {
                        OutlinedTextFieldDefaults.Container(
                            enabled = true,
                            isError = errorState.value != null,
                            interactionSource = interactionSource,
                            colors = colors,
                            shape = OutlinedTextFieldDefaults.shape
                        )
                    },
                )
            }
        )
        // The message shows only while errorState is non-null; orEmpty just satisfies the non-null
        // text parameter.
        if (errorState.value != null) {
            CustomText(
                text = errorState.value.orEmpty(),
                color = colorResource(com.payfort.fortpaymentsdk.R.color.design_default_color_error),
                fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                fontWeight = FontWeight.Normal,
            )
        }
    }
}

/**
 * A code counts as valid when it has at least one non-whitespace character. Since callers pass
 * already-trimmed text, this amounts to a non-empty check, with no length or digit rule.
 */
private fun isValidPassword(password: String): Boolean {
    return password.isNotBlank()
}
