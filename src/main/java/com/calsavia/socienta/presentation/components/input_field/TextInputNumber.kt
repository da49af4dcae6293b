/*
 * Shows a labelled single-line number field that keeps only digits and checks them against
 * optional bounds, reporting problems through an error holder that the caller owns. Each edit
 * first has every non-digit stripped. The digits are then either rejected, with only the error
 * set, or stored in local state, passed to the caller and validated. The decoration box and its
 * outlined container both read the shared error holder to draw error styling. The same message is
 * printed under the field.
 */
package com.calsavia.socienta.presentation.components.input_field

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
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
 * Both bounds are inclusive, since only values above maxValue or below minValue set an error. With
 * minValue 10 and maxValue 99, typing "1" is kept with a range error, "12" clears it, and "123" is
 * refused. errorState is written only from the edit callback, so nothing is checked until the
 * first edit.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextInputNumber(
    modifier: Modifier = Modifier,
    hint: String = "Number",
    required: Boolean = false,
    initialValue: String? = null,
    minValue: Int? = null,
    maxValue: Int? = null,
    label: String = "Number",
    contentPadding: PaddingValues = PaddingValues(12.dp),
    backgroundColor: Color = Color.Transparent,
    errorState: MutableState<String?>,
    enabled: Boolean = true,
    onValueChange: (String) -> Unit = {}
) {
    // remember has no keys, so the field is seeded once from initialValue and later changes to
    // that parameter do not reach it.
    var textInput by remember {
        // A null initialValue starts the field empty. A non-null one is shown as given, without
        // the digit filter, until the first edit replaces it.
        mutableStateOf(initialValue.orEmpty())
    }

    // One colour set is passed to both the decoration box and the container so they agree. Only
    // disabled differs in container colour, and only error differs in indicator colour.
    val colors = TextFieldDefaults.colors(
        focusedContainerColor = backgroundColor,
        unfocusedContainerColor = backgroundColor,
        disabledContainerColor = colorResource(R.color.my_gray_4),
        errorContainerColor = backgroundColor,
        focusedIndicatorColor = colorResource(R.color.my_light_gray),
        unfocusedIndicatorColor = colorResource(R.color.my_light_gray),
        disabledIndicatorColor = colorResource(R.color.my_light_gray),
        errorIndicatorColor = colorResource(com.payfort.fortpaymentsdk.R.color.design_default_color_error)
    )

    // The caller's modifier applies to the whole stack of label, field and message, not to the
    // field alone.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // An annotated string lets the label and the required marker share size, weight and font
        // while differing in colour.
        val annotatedString = buildAnnotatedString {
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
            // When required is false the label text is used unmarked.
            if (required) {
                withStyle(
                    style = SpanStyle(
                        color = colorResource(R.color.my_primary_10),
                        fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
                        fontWeight = FontWeight.Medium,
                        fontFamily = fonts,
                    )
                ) {
                    // A leading space separates the marker from the label text, so the result
                    // reads as "Label *".
                    append(" ")
                    append("*")
                }
            }
        }

        // Text Label
        Text(
            text = annotatedString
        )

        // Shared by the decoration box and its container
        val interactionSource = remember { MutableInteractionSource() }

        // Text Field
        BasicTextField(
            value = textInput,
            enabled = enabled,
            interactionSource = interactionSource,
            onValueChange = { newValue ->
                val digitsOnly = newValue.filter { it.isDigit() }
                val numericValue = digitsOnly.toIntOrNull()
                when {
                    // Input above maxValue is dropped. textInput and the caller keep the previous
                    // value, and only the error is set. A digit run too long for Int is always
                    // above maxValue. Input below minValue is kept so it can be typed digit by digit.
                    maxValue != null && digitsOnly.isNotEmpty() && (numericValue == null || numericValue > maxValue) -> {
                        // The range message always receives two arguments, so a missing bound
                        // becomes "No Min" or "No Max". With no minValue and maxValue 99, entering
                        // "150" formats it with "No Min" and "99". onValueChange is not called
                        // here.
                        errorState.value =
                            Socienta.context.getString(
                                R.string.value_out_of_range,
                                minValue?.toString() ?: "No Min",
                                maxValue?.toString() ?: "No Max"
                            )
                    }

                    else -> {
                        // Letters, signs and separators were stripped before this point, so
                        // pasting "-1,234" stores "1234". Empty input, or a digit run too long for
                        // Int when there is no maxValue, makes toIntOrNull return null and lands
                        // here. A value below minValue is kept and shows the range error.
                        textInput = digitsOnly
                        // The caller receives the filtered digits, never the raw keyboard or paste
                        // text. It is called before the error is recomputed in the same callback.
                        onValueChange(digitsOnly)
                        // The required check comes first, so an empty required field shows the
                        // required message rather than a range message. An empty optional field
                        // clears the error.
                        errorState.value = if (required && digitsOnly.isBlank()) {
                            // This message replaces any range message set by an earlier edit.
                            Socienta.context.getString(R.string.this_field_is_required)
                        } else if (numericValue != null && minValue != null && numericValue < minValue) {
                            // This is reached only when numericValue parsed. An empty field, or an
                            // overlong run with no maxValue, skips the minimum check. With
                            // minValue 5 and maxValue 20, entering "3" formats the message with
                            // "5" and "20".
                            Socienta.context.getString(
                                R.string.value_out_of_range,
                                minValue.toString(),
                                maxValue?.toString() ?: "No Max"
                            )
                        } else {
                            // Every accepted edit ends with a definite value here, so any message
                            // the caller stored in errorState beforehand is overwritten.
                            null
                        }
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.vertical_5dp)),
            decorationBox = { innerTextField ->
                OutlinedTextFieldDefaults.DecorationBox(
                    value = textInput,
                    visualTransformation = VisualTransformation.None,
                    innerTextField = innerTextField,
                    singleLine = true,
                    enabled = enabled,
                    interactionSource = interactionSource,
                    isError = null != errorState.value,
                    placeholder = {
                        CustomText(
                            text = hint,
                            color = colorResource(R.color.my_hint_gray_color),
                            fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )
                    },
                    leadingIcon = null,
                    trailingIcon = null,
                    prefix = null,
                    suffix = null,
                    supportingText = null,
                    colors = colors,
                    contentPadding = contentPadding,
                    container = {
                        OutlinedTextFieldDefaults.Container(
                            enabled = enabled,
                            isError = null != errorState.value,
                            interactionSource = interactionSource,
                            colors = colors,
                            shape = OutlinedTextFieldDefaults.shape,
                        )
                    },
                )
            },
            textStyle = TextStyle(
                fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                fontWeight = FontWeight.Normal,
                fontFamily = fonts,
                color = colorResource(R.color.my_black_1)
            ),
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
        )
        // The message row takes space only while an error is set. It uses the same error colour as
        // the field's error indicator.
        errorState.value?.let {
            // It shows the same string that switched the field into its error state above.
            CustomText(
                text = it,
                color = colorResource(com.payfort.fortpaymentsdk.R.color.design_default_color_error),
                fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                fontWeight = FontWeight.Normal,
            )
        }
    }
}
