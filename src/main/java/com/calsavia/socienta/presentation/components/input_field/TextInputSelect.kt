/*
 * Renders a read-only, dropdown-styled form field: a label with an optional asterisk, a
 * non-editable text field showing the current selection, and an error message beneath it. The
 * caller owns both the selection and the error through two MutableState holders. The composable
 * only reads them, so any change to the value must come from outside, for example from code run by
 * onClick that writes into selectItem. A non-null errorState turns the outline to its error state
 * and also shows the message below the field.
 */
package com.calsavia.socienta.presentation.components.input_field

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.ui.theme.fonts

/**
 * The label default is looked up with stringResource when the function is called, while the hint
 * default is a fixed literal. The enabled flag decides whether the field reacts to taps and how
 * the container is drawn. The inner text field itself is always disabled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextInputSelect(
    modifier: Modifier = Modifier,
    hint: String ="Select property",
    required: Boolean = false,
    selectItem: MutableState<String>,
    label: String = stringResource(R.string.property),
    contentPadding: PaddingValues = PaddingValues(12.dp),
    containerColor: Color = Color.Transparent,
    errorState: MutableState<String?>,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {

    // The same source is passed to both DecorationBox and Container, so the decoration and the
    // outline read one shared interaction state.
    val interactionSource = remember { MutableInteractionSource() }
    // The focused, unfocused and error containers all use containerColor, and the focused and
    // unfocused indicators share one gray. As a result, the outline changes only for the error
    // indicator, and the background changes only in the disabled state, which uses my_gray_4.
    val colors: TextFieldColors = TextFieldDefaults.colors(
        disabledContainerColor = colorResource(R.color.my_gray_4),
        focusedContainerColor = containerColor,
        unfocusedContainerColor = containerColor,
        disabledIndicatorColor = colorResource(R.color.my_light_gray),
        errorIndicatorColor = colorResource(com.payfort.fortpaymentsdk.R.color.design_default_color_error),

        focusedIndicatorColor = colorResource(R.color.my_light_gray),
        unfocusedIndicatorColor = colorResource(R.color.my_light_gray),
        errorContainerColor = containerColor,
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Building the label as an AnnotatedString lets the asterisk take a different color while
        // staying in the same Text.
        val text: AnnotatedString = buildAnnotatedString {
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
            // Required fields get a highlighted asterisk after the label
            if (required) {
                withStyle(
                    style = SpanStyle(
                        color = colorResource(R.color.my_primary_10),
                        fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
                        fontWeight = FontWeight.Medium,
                        fontFamily = fonts
                    )
                ) {
                    // Appending a space and then an asterisk turns a label such as "Property" into
                    // "Property *", with both characters in the primary color.
                    append(" ")
                    append("*")
                }
            }
        }
        Text(text = text)

        // With enabled = false and a no-op onValueChange, no keyboard or editing reaches this
        // field, so its text always mirrors selectItem. Taps are handled only by the clickable
        // modifier, which is attached only when enabled is true. DecorationBox is always given
        // enabled = true, so the placeholder, icon and text use enabled styling even when the
        // field is disabled. Only the Container receives the real flag and switches to the
        // disabled colors. When selectItem is empty, the hint appears as the placeholder.
        BasicTextField(
            value = selectItem.value,
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(R.dimen.vertical_5dp)
                )
                .then(if (enabled) Modifier.clickable { onClick.invoke() }
                else Modifier),
            enabled = false,
            textStyle = TextStyle(
                color = colorResource(R.color.my_black_1),
                fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                fontWeight = FontWeight.Normal,
                fontFamily = fonts
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Unspecified
            ),
            singleLine = true,
            decorationBox = {
                OutlinedTextFieldDefaults.DecorationBox(
                    value = selectItem.value,
                    visualTransformation = VisualTransformation.None,
                    innerTextField = it,
                    isError = errorState.value!=null,
                    enabled = true,
                    placeholder = {
                        CustomText(
                            text = hint,
                            color = colorResource(id = R.color.my_hint_gray_color),
                            fontSize = fontDimensionResourceSp(id = R.dimen.text_normal_size),
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )
                    },
                    trailingIcon = {
                        Icon(
                            imageVector = Icons.Default.ArrowDropDown,
                            contentDescription = null
                        )
                    },
                    singleLine = true,
                    interactionSource = interactionSource,
                    colors = colors,
                    contentPadding = contentPadding,
                    container = {
                        OutlinedTextFieldDefaults.Container(
                            enabled = enabled,
                            isError = errorState.value != null,
                            interactionSource = interactionSource,
                            colors = colors,
                            shape = OutlinedTextFieldDefaults.shape
                        )
                    }
                )
            },
        )

        // Reading errorState.value here, and in both isError checks, means that setting it to a
        // message or to null recomposes the field. That change shows or hides this line and
        // switches the outline at the same time.
        if (errorState.value != null) {
            CustomText(
                text = errorState.value ?: "",
                color = colorResource(id = com.payfort.fortpaymentsdk.R.color.design_default_color_error),
                fontSize = fontDimensionResourceSp(id = R.dimen.text_small_size),
                fontWeight = FontWeight.Normal
            )
        }
    }
}
