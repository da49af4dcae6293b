/*
 * Inserts a fixed vertical gap of h between siblings in a column, with no width of its own.
 */
package com.calsavia.socienta.presentation.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * A vertical gap of h.
 */
@Composable
fun SpaceH(h: Dp) {
    Spacer(modifier = Modifier.height(h))
}
