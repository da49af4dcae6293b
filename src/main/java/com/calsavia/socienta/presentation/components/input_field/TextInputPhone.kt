/*
 * Renders a labelled single-line phone input: a label with an optional asterisk, an outlined text
 * field with a phone keyboard, and an error line below it. The typed text lives in state kept
 * inside the composable and seeded once from initialValue. The error message lives in errorState,
 * which the caller owns and shares with this field: the caller may set it to flag a problem, and
 * edits overwrite it. The outline's error styling and the message below both depend only on
 * whether errorState is non-null, so any write to it changes the field on the next recomposition.
 */
package com.calsavia.socienta.presentation.components.input_field

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.ui.theme.fonts

/**
 * The hint is the placeholder and the label is the heading above the field; both default to the
 * same phone string resource. onValueChange defaults to a no-op, so callers that only need
 * errorState can omit it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextInputPhone(
    modifier: Modifier = Modifier,
    hint: String = stringResource(R.string.phone),
    isRequired: Boolean = false,
    initialValue: String? = null,
    label: String = stringResource(R.string.phone),
    contentPadding: PaddingValues = PaddingValues(12.dp),
    containerColor: Color = Color.Transparent,
    errorState: MutableState<String?>,
    enabled: Boolean = true,
    onValueChange: (String) -> Unit = {}
) {
    // remember has no keys, so initialValue is read only on first composition, and a null
    // initialValue becomes "". If the caller passes a different initialValue later, the shown text
    // is not reset.
    val textInput = remember { mutableStateOf(initialValue ?: "") }
    // The field, the decoration box and the container all share this one source, so they see the
    // same focus and press state when they pick colours.
    val interactionSource = remember { MutableInteractionSource() }

    // A transparent cursorColor hides the caret. The focused, unfocused and disabled indicators
    // all use one grey, so the outline changes colour only in the error state. Only a disabled
    // field gets a filled (grey) container.
    val colors = TextFieldDefaults.colors(
        focusedContainerColor = containerColor,
        unfocusedContainerColor = containerColor,
        disabledContainerColor = colorResource(R.color.my_gray_4),
        errorContainerColor = containerColor,
        cursorColor = Color.Transparent,
        focusedIndicatorColor = colorResource(R.color.my_light_gray),
        unfocusedIndicatorColor = colorResource(R.color.my_light_gray),
        disabledIndicatorColor = colorResource(R.color.my_light_gray),
        errorIndicatorColor = colorResource(com.payfort.fortpaymentsdk.R.color.design_default_color_error),
    )

    // Stacks the label, the field and any error message from the top, aligned to the start edge.
    // The caller's modifier sizes and places this whole group, while the field itself always fills
    // the column's width.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
         horizontalAlignment = Alignment.Start
    ) {
        // The label is one annotated string, so the asterisk can have its own colour while keeping
        // the same size, weight and font as the label text.
        val annotatedLabel = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = colorResource(R.color.my_black_1),
                    fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
                    fontWeight = FontWeight.Medium,
                    fontFamily = fonts
                )
            ) {
                append(label)
            }
            // For example, with label "Phone" and isRequired true, this renders "Phone *" with the
            // asterisk in the primary colour. With isRequired false, only "Phone" is shown.
            if (isRequired) {
                withStyle(
                    style = SpanStyle(
                        color = colorResource(R.color.my_primary_10),
                        fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
                        fontWeight = FontWeight.Medium,
                        fontFamily = fonts
                    )
                ) {
                    append(" *")
                }
            }
        }
        // No style is passed here, because all styling comes from the spans built above.
        Text(annotatedLabel)

        // Each edit updates local state first, then notifies the caller, then re-validates. In a
        // required field any blank value, including whitespace only, sets the required message. A non-blank value
        // clears errorState, even a message the caller set. No check runs until the first edit, so
        // an empty initial value shows no error.
        BasicTextField(
            value = textInput.value,
            onValueChange = {
                textInput.value = it
                onValueChange.invoke(it)

                errorState.value =
                    if (isRequired && it.isBlank()) Socienta.context.getString(R.string.this_field_is_required) else null
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.vertical_5dp)),
            enabled = enabled,
            textStyle = TextStyle(
                color = colorResource(R.color.my_black_1),
                fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                fontWeight = FontWeight.Normal,
                fontFamily = fonts
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            interactionSource = interactionSource,
            singleLine = true,
            decorationBox = { innerTextField ->
                OutlinedTextFieldDefaults.DecorationBox(
                    value = textInput.value,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    isError = errorState.value != null,
                    placeholder = {
                        CustomText(
                            text = hint,
                            color = colorResource(R.color.my_hint_gray_color),
                            fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )
                    },
                    colors = colors,
                    contentPadding = contentPadding,
                    container = {
                        OutlinedTextFieldDefaults.Container(
                            enabled = enabled,
                            isError = errorState.value != null,
                            interactionSource = interactionSource,
                            colors = colors,
                            shape = OutlinedTextFieldDefaults.shape,
                        )
                    }
                )
            }
        )

        // Only null hides the message. An empty string still counts as an error: it turns the
        // outline to the error colour and adds an empty text line below the field.
        if (errorState.value != null) {
            // The error colour here matches errorIndicatorColor in colors, so the message and the
            // outline use the same colour. The smaller text size sets the message apart from the
            // input text.
            CustomText(
                text = errorState.value ?: "",
                color = colorResource(com.payfort.fortpaymentsdk.R.color.design_default_color_error),
                fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                fontWeight = FontWeight.Normal
            )
        }
    }
}
