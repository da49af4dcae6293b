/*
 * Draws a Material 3 filled Button whose content is a row holding an optional image followed by a
 * CustomText. Shape, container colour and content padding go straight into Button's parameters,
 * and a tap runs onClick.
 */
package com.calsavia.socienta.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * The screens' filled button: text on backgroundColor, with corners of cornerRadius, an optional
 * leading icon of iconSize, and padding (when given) around its content instead of the default.
 * buttonModifier applies to the content row inside the button.
 */
@Composable
fun CustomButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    textSize: TextUnit,
    fontWeight: FontWeight,
    backgroundColor: Color,
    cornerRadius: Dp = 8.dp,
    leadingIcon: Painter? = null,
    iconSize: Dp = 16.dp,
    padding: Dp? = null,
    buttonModifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // A null padding keeps Material's default content padding. A given value pads all four sides
    // equally, so padding = 12.dp gives 12dp on every side.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(containerColor = backgroundColor),
        contentPadding = padding?.let { PaddingValues(it) } ?: ButtonDefaults.ContentPadding
    ) {
        // buttonModifier shapes the inner row, while modifier sizes and places the button itself.
        // For example, a fillMaxWidth here stretches the content inside the button, not the
        // button.
        Row(modifier = buttonModifier, verticalAlignment = Alignment.CenterVertically) {
            // Without a leadingIcon the text starts at the content padding. With one, the icon is
            // drawn at iconSize with a 5dp gap before the text.
            if (leadingIcon != null) {
                Image(
                    painter = leadingIcon,
                    contentDescription = null,
                    modifier = Modifier.padding(end = 5.dp).size(iconSize)
                )
            }
            CustomText(text = text, color = textColor, fontSize = textSize, fontWeight = fontWeight)
        }
    }
}
