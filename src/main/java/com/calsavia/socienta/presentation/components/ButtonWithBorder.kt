package com.calsavia.socienta.presentation.components

import androidx.annotation.DimenRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calsavia.socienta.dubai_south.R

/**
 * The screens' outlined button: text (of the dimen textSize) on backgroundColor inside a
 * borderColor frame of borderWidth, with corners of cornerRadius, an optional leading icon of
 * iconSize, and contentPadding around its content. The text is white unless textColor is given
 * (the filled variants pass a backgroundColor).
 */
@Composable
fun ButtonWithBorder(
    text: String,
    textColor: Color = Color.White,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Transparent,
    borderColor: Color,
    fontWeight: FontWeight,
    @DimenRes textSize: Int = R.dimen.text_normal_size,
    borderWidth: Dp = 1.dp,
    cornerRadius: Dp = 8.dp,
    leadingIcon: Painter? = null,
    iconSize: Dp = 16.dp,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius),
        border = BorderStroke(borderWidth, borderColor),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = backgroundColor),
        contentPadding = contentPadding
    ) {
        if (leadingIcon != null) {
            Image(
                painter = leadingIcon,
                contentDescription = null,
                modifier = Modifier.padding(end = 5.dp).size(iconSize)
            )
        }
        CustomText(
            text = text,
            color = textColor,
            fontSize = fontDimensionResourceSp(textSize),
            fontWeight = fontWeight
        )
    }
}
