/*
 * Builds a flat Card as the rounded square and runs, inside it, the content that
 * CustomIconWithRectBackgroundContent makes from padding, painter and tint.
 */
package com.calsavia.socienta.presentation.components

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * An icon (24dp, tinted) centred on a rounded square of backgroundColor, size wide, with padding
 * between the square's edge and the icon.
 */
@Composable
fun CustomIconWithRectBackground(
    modifier: Modifier = Modifier,
    painter: Painter,
    cornerRadius: Dp = 8.dp,
    size: Dp = 40.dp,
    padding: Dp = 8.dp,
    tint: Color = Color.Unspecified,
    backgroundColor: Color
) {
    // The content is prepared before the Card and invoked within the Card's content lambda.
    val content = CustomIconWithRectBackgroundContent(padding, painter, tint)
    // size fixes both sides of the square. With the defaults, 40dp minus 8dp of padding on each
    // side leaves exactly 24dp for the icon. Zero elevation keeps the card free of shadow.
    Card(
        modifier = modifier.size(size),
        shape = RoundedCornerShape(cornerRadius),
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        with(content) { invoke() }
    }
}
