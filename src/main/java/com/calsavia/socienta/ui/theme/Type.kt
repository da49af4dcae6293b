package com.calsavia.socienta.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.calsavia.socienta.dubai_south.R

/**
 * The app's typeface for Compose texts (res/font/fonts.ttf; other weights are synthesized).
 */
val fonts = FontFamily(Font(R.font.fonts))
