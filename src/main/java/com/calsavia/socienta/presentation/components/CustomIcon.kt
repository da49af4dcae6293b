/*
 * Wraps a Material IconButton around a fixed 24dp icon. The IconButton supplies the touch target
 * and ripple, and onClick runs on each tap.
 */
package com.calsavia.socienta.presentation.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * A tappable icon in its own colours.
 */
@Composable
fun CustomIcon(
    onClick: () -> Unit,
    painter: Painter,
    modifier: Modifier = Modifier
) {
    IconButton(onClick = onClick, modifier = modifier) {
        // Color.Unspecified turns tinting off, so a multi-colour drawable keeps its colours. The
        // null description gives screen readers no label.
        Icon(painter = painter, contentDescription = null, modifier = Modifier.size(24.dp), tint = Color.Unspecified)
    }
}
