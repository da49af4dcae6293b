/*
 * Writes each edited password into the shared state, which LoginAction reads on confirm.
 */
package com.calsavia.socienta.presentation.auth.verify

import androidx.compose.runtime.MutableState

internal class PasswordChangedHandler(private val passwordState: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        passwordState.value = it
    }
}
