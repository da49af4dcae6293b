/*
 * Renders one tinted 24dp icon centred inside a padded row that fills its parent. The composable
 * is an extension on ColumnScope, so it can only be drawn from inside a column's content lambda.
 * The padding, painter and tint are fixed when the instance is constructed and are read on each
 * composition.
 */
package com.calsavia.socienta.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class CustomIconWithRectBackgroundContent(
    private val cardContentPadding: Dp,
    private val painter: Painter,
    private val tint: Color
) {
    /**
     * Declared as an operator, so an instance is called like a function, e.g. content(), from a
     * scope that already supplies a ColumnScope receiver.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // fillMaxSize claims all the space the column offers before the padding insets it, so the
        // icon is centred in whatever area remains.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(cardContentPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The align modifier overrides the row's own vertical alignment for this child only.
            Icon(
                painter = painter,
                contentDescription = "Image",
                modifier = Modifier
                    .size(24.dp)
                    .align(alignment = Alignment.CenterVertically),
                tint = tint
            )
        }
    }
}
