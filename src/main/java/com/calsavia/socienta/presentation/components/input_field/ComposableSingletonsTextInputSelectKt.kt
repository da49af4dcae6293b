/*
 * Re-exports the down-arrow icon content from ComposableSingletonsTextInputSelectKt1 as a
 * module-internal property.
 */
package com.calsavia.socienta.presentation.components.input_field

import androidx.compose.runtime.Composable

object ComposableSingletonsTextInputSelectKt {
    internal val lambda1: @Composable () -> Unit =
        ComposableSingletonsTextInputSelectKt1.lambda1
}
