/*
 * Lays out an Icon and a CustomText side by side in a Row, with the text's size and weight passed
 * straight to CustomText.
 */
package com.calsavia.socienta.presentation.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.calsavia.socienta.dubai_south.R

/**
 * A line of text led by an icon of iconSize (in iconTint; its own colours when unspecified).
 */
@Composable
fun CustomTextWithIcon(
    text: String,
    painter: Painter,
    color: Color,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = fontDimensionResourceSp(R.dimen.text_small_size),
    fontWeight: FontWeight = FontWeight.Normal,
    iconSize: Dp = 16.dp,
    iconTint: Color = Color.Unspecified
) {
    // Centring vertically lines up a 16dp icon with text whose line height differs from the
    // icon's.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The 5dp end padding is applied before the size, so it separates the icon from the text
        // without shrinking the icon.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.padding(end = 5.dp).size(iconSize),
            tint = iconTint
        )
        // The default fontSize is read from the text_small_size dimen during composition, so it
        // follows the screen's density and font scale.
        CustomText(text = text, color = color, fontSize = fontSize, fontWeight = fontWeight)
    }
}
