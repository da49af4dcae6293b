/*
 * A labelled text input that keeps its own copy of the typed text, passes each edit on to the
 * caller, and reports a required-field error through a MutableState the caller owns. The label row
 * adds a coloured asterisk when the field is required. The field is a BasicTextField with Material
 * 3 outlined decoration. Its error styling and the message shown below it both read that same
 * errorState. errorState is written only inside the change handler, so the required error first
 * appears after the user edits, unless the caller sets it earlier.
 */
package com.calsavia.socienta.presentation.components.input_field

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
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

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextInputShortText(
    modifier: Modifier = Modifier,
    hint: String = stringResource(R.string.name),
    required: Boolean = false,
    initialValue: String? = null,
    label: String = stringResource(R.string.name),
    isMultiLine: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(12.dp),
    containerColor: Color = Color.Transparent,
    errorState: MutableState<String?>,
    enabled: Boolean = true,
    onValueChange: (String) -> Unit = {}
) {
    // The text is seeded from initialValue, or an empty string when that is null. Because remember
    // has no key, later changes to initialValue are ignored, so the caller cannot reset the shown
    // text through this parameter.
    val textInput = remember { mutableStateOf(initialValue ?: "") }

    // One interaction source is shared by the field, the decoration box and the container, so the
    // focus state drives both the indicator colours and the outline.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    // The container uses containerColor in every state except disabled, which uses a gray
    // resource. The indicator is light gray in every state except error.
    val colors = TextFieldDefaults.colors(
        focusedContainerColor = containerColor,
        unfocusedContainerColor = containerColor,
        disabledContainerColor = colorResource(R.color.my_gray_4),
        errorContainerColor = containerColor,
        focusedIndicatorColor = colorResource(R.color.my_light_gray),
        unfocusedIndicatorColor = colorResource(R.color.my_light_gray),
        disabledIndicatorColor = colorResource(R.color.my_light_gray),
        errorIndicatorColor = colorResource(com.payfort.fortpaymentsdk.R.color.design_default_color_error)
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            buildAnnotatedString {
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
                // Only a required field gets the suffix, a space and then an asterisk. It has the
                // label's size and weight but a primary colour, so "Name" becomes "Name *".
                if (required) {
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(R.color.my_primary_10),
                            fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
                            fontWeight = FontWeight.Medium,
                            fontFamily = fonts
                        )
                    ) {
                        append(" ")
                        append("*")
                    }
                }
            }
        )

        val textStyle = TextStyle(
            color = colorResource(R.color.my_black_1),
            fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
            fontWeight = FontWeight.Normal,
            fontFamily = fonts,
            textAlign = TextAlign.Start
        )

        val keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text
        )

        val fieldModifier = Modifier.fillMaxWidth()

        BasicTextField(
            value = textInput.value,
            interactionSource = interactionSource,
            onValueChange = remember(onValueChange, errorState, required) {
                {
                    // The local text is updated first and then the caller is notified, so the
                    // field shows the edit even if the callback does nothing.
                    textInput.value = it
                    onValueChange(it)
                    // Blank input marks a required field as missing
                    errorState.value =
                        if (required && it.isBlank()) Socienta.context.getString(R.string.this_field_is_required) else null
                }
            },
            modifier = (if (isMultiLine) fieldModifier.height(120.dp) else fieldModifier)
                .padding(top = dimensionResource(R.dimen.vertical_5dp)),
            enabled = enabled,
            readOnly = false,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            singleLine = !isMultiLine,
            decorationBox = @Composable { innerTextField ->
                val isError = errorState.value != null

                // The decoration box shows the hint as a placeholder while the value is empty.
                OutlinedTextFieldDefaults.DecorationBox(
                    value = textInput.value,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = !isMultiLine,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    isError = isError,
                    placeholder = {
                        CustomText(
                            text = hint,
                            color = colorResource(R.color.my_hint_gray_color),
                            fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start,
                        )
                    },
                    colors = colors,
                    contentPadding = contentPadding,
                    container = @Composable {
                        // The container draws the outlined border in the default outlined shape,
                        // using the same error check as isError above.
                        OutlinedTextFieldDefaults.Container(
                            enabled = enabled,
                            isError = errorState.value != null,
                            interactionSource = interactionSource,
                            colors = colors,
                            shape = OutlinedTextFieldDefaults.shape
                        )
                    }
                )
            }
        )

        // The message appears below the field only while errorState is non-null; the empty-string
        // fallback only satisfies the nullable type.
        if (errorState.value != null) {
            CustomText(
                text = errorState.value ?: "",
                color = colorResource(com.payfort.fortpaymentsdk.R.color.design_default_color_error),
                fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                fontWeight = FontWeight.Normal
            )
        }
    }
}
