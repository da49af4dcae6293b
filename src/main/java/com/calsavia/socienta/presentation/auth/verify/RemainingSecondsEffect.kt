/*
 * Coroutine body for a LaunchedEffect. It starts the view model's countdown only when the
 * collected remaining-seconds value is exactly 60; any other value leaves the timer untouched.
 */
package com.calsavia.socienta.presentation.auth.verify

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class RemainingSecondsEffect(
    private val fragment: VerificationFragment,
    private val remainingSeconds: State<Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (remainingSeconds.value == 60) {
            fragment.viewModel.startTimer()
        }
    }
}
