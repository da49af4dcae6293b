package com.calsavia.socienta.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Fixed spacings and sizes of the Compose screens.
 */
val ONE_PADDING: Dp = 1.dp
val FIVE_PADDING: Dp = 5.dp
val EIGHT_PADDING: Dp = 8.dp
val SMALL_PADDING: Dp = 10.dp
val LARGE_PADDING: Dp = 20.dp
val PROGRESS_MASSAGE_TEXT_SIZE: Dp = 16.dp

/** A plain number: callers add the unit (`RECTANGLE_SIZE.dp`). */
const val RECTANGLE_SIZE = 24
