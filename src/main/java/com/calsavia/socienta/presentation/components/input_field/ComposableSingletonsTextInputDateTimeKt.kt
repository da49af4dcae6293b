/*
 * Re-exports the date-time icon content from ComposableSingletonsTextInputDateTimeKt1 as a
 * module-internal property.
 */
package com.calsavia.socienta.presentation.components.input_field

import androidx.compose.runtime.Composable

object ComposableSingletonsTextInputDateTimeKt {
    internal val lambda1: @Composable () -> Unit =
        ComposableSingletonsTextInputDateTimeKt1.lambda1
}
