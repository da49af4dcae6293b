package com.calsavia.socienta.presentation.components

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * A dimension resource as Dp (the screens' paddings and sizes come from res/values dimens).
 */
@Composable
fun fontDimensionResourceDp(@DimenRes id: Int): Dp = dimensionResource(id)

/**
 * A dimension resource as a text size: an `sp` dimen keeps its sp value (and so follows the font
 * scale), a `dp` dimen is read at the same size.
 */
@Composable
fun fontDimensionResourceSp(@DimenRes id: Int): TextUnit =
    with(LocalDensity.current) { dimensionResource(id).toSp() }
