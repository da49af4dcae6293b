/*
 * Wraps Material 3 Text, fixing the font family to the theme's fonts and passing every other
 * setting through unchanged.
 */
package com.calsavia.socienta.presentation.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.calsavia.socienta.ui.theme.fonts

/**
 * A text in the app's typeface.
 */
@Composable
fun CustomText(
    text: String,
    color: Color,
    fontSize: TextUnit,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    // The defaults put no limit on lines and clip overflow, so long text simply wraps. Passing
    // maxLines = 1 with TextOverflow.Ellipsis cuts it to one line ending in an ellipsis.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fonts,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow
    )
}
