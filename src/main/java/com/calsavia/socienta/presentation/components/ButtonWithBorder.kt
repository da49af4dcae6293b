package com.calsavia.socienta.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calsavia.socienta.dubai_south.R

/**
 * The screens' outlined button: text on backgroundColor inside a borderColor frame.
 */
@Composable
fun ButtonWithBorder(
    text: String,
    textColor: Color,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Transparent,
    borderColor: Color,
    fontWeight: FontWeight,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, borderColor),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = backgroundColor)
    ) {
        CustomText(
            text = text,
            color = textColor,
            fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
            fontWeight = fontWeight
        )
    }
}
