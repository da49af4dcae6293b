package com.calsavia.socienta.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The Compose screens' fixed colours (the rest come from res/values through colorResource).
 */
val white = Color(0xFFFFFFFF)
/** The same white under its other name (its JVM getter is renamed: `getWhite` is taken). */
@get:JvmName("getWhiteColor")
val White = white
val OffWhite = Color(0xFFF7F7F9)
val darkGreen = Color(0xFF1B5E20)
val red = Color(0xFFD32F2F)
val my_purple_1 = Color(0xFF6A4C93)
val CT_100 = Color(0xFF1C1C1C)
