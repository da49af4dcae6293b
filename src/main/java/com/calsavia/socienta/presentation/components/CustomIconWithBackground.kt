/*
 * Draws a 24dp icon inside a circular Box. The caller's modifier comes first, so its size and
 * position apply before the clip, fill and padding.
 */
package com.calsavia.socienta.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * An icon in its own colours on a circle of backgroundColor; with no backgroundColor, the icon
 * alone.
 */
@Composable
fun CustomIconWithBackground(
    modifier: Modifier = Modifier,
    icon: Painter,
    backgroundColor: Color? = null
) {
    // Clip comes before background so the fill is round, and padding comes after it so the 4dp
    // ring is filled. With the defaults the circle is 24 + 2 × 4 = 32dp wide. A null colour falls
    // back to transparent.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(backgroundColor ?: Color.Transparent)
            .padding(4.dp)
    ) {
        Icon(painter = icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = Color.Unspecified)
    }
}
