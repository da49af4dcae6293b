/*
 * A search box that keeps its own text state and reports every edit to the caller through
 * onValueChange. It draws a bare BasicTextField inside the Material 3 outlined decoration box,
 * which adds the hint, the search icon and the outlined container. One interaction source is
 * shared by the field, the decoration box and the container, so focus changes reach all three
 * together.
 */
package com.calsavia.socienta.presentation.components.input_field

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.ui.theme.fonts

/**
 * Opts in to the experimental Material 3 APIs so the outlined decoration box and container calls
 * below can be used.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextInputSearch(
    modifier: Modifier=Modifier,
    hint : String=stringResource(R.string.search),
    contentPadding: PaddingValues= PaddingValues(12.dp),
    outlineColor: Color = Color.Transparent,
    onValueChange: (String) -> Unit = {},
    ) {
    // The text lives only inside this composable: remember keeps it across recompositions, and it
    // starts empty so the placeholder shows. Callers can only observe the text, not set or clear
    // it.
    val value = remember { mutableStateOf("") }
    // The same source is passed to the field, the decoration box and the container, so the focus
    // state they read agrees and the focused or unfocused colors switch together.
    val interactionSource = remember { MutableInteractionSource() }

    // outlineColor fills the container in the focused, unfocused and error states, so the default
    // Transparent leaves it unfilled. The outline uses the same light gray whether focused,
    // unfocused or disabled, so focus does not change it. Because isError is always false below,
    // the error colors are never shown.
    val textFieldColors = TextFieldDefaults.colors(
        focusedContainerColor = outlineColor,
        unfocusedContainerColor = outlineColor,
        disabledContainerColor = colorResource(R.color.my_gray_4),
        errorContainerColor = outlineColor,
        focusedIndicatorColor =colorResource(R.color.my_light_gray),
        unfocusedIndicatorColor = colorResource(R.color.my_light_gray),
        disabledIndicatorColor = colorResource(R.color.my_light_gray),
        errorIndicatorColor = colorResource(id = com.payfort.fortpaymentsdk.R.color.design_default_color_error)

    )

    // Uses the same size and weight as the placeholder, so typed text lines up with the hint.
    val textStyle = TextStyle(
        color = colorResource(id = R.color.my_black_1),
        fontSize = fontDimensionResourceSp(id = R.dimen.text_normal_size),
        fontWeight = FontWeight.Normal,
        fontFamily = fonts,
        textAlign = TextAlign.Start,
    )
    val keypadOption = KeyboardOptions(keyboardType = KeyboardType.Text)


    // Each edit, including deleting back to "", updates the local state before calling
    // onValueChange, so the caller always gets the text now shown. The caller's modifier is
    // applied before fillMaxWidth and the top padding.
    BasicTextField(
        value = value.value,
        interactionSource = interactionSource,
        onValueChange = {
            value.value = it
            onValueChange(value.value)
        },

        modifier = modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.vertical_5dp)),
        keyboardOptions =keypadOption,
        singleLine = true,
        textStyle = textStyle,

        ) { innerTextField ->
        OutlinedTextFieldDefaults.DecorationBox(
            value = value.value,
            innerTextField = innerTextField,
            enabled = true,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            placeholder = {
                CustomText(
                    hint,
                    color = colorResource(id = R.color.my_hint_gray_color),
                    fontSize = fontDimensionResourceSp(id = R.dimen.text_normal_size),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                )
            },
            leadingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.img_search_ic), contentDescription = "",
                )
            },
            colors = textFieldColors,
            contentPadding = contentPadding,

            container = {
                OutlinedTextFieldDefaults.Container(
                    enabled = true,
                    isError = false,
                    interactionSource = interactionSource,
                    colors = textFieldColors,
                    shape = OutlinedTextFieldDefaults.shape,
                )
            },
        )
    }

}
