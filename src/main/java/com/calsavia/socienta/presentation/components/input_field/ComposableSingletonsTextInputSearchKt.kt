/*
 * Re-exports the search icon content from ComposableSingletonsTextInputSearchKt1 as a
 * module-internal property.
 */
package com.calsavia.socienta.presentation.components.input_field

import androidx.compose.runtime.Composable

object ComposableSingletonsTextInputSearchKt {
    internal val lambda1: @Composable () -> Unit =
        ComposableSingletonsTextInputSearchKt1.lambda1
}
