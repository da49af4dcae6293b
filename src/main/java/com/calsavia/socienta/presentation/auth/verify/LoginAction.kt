/*
 * Click handler that fills the fragment's model with the stored email and the current password
 * text, then asks the view model to log in with it.
 */
package com.calsavia.socienta.presentation.auth.verify

import androidx.compose.runtime.MutableState
import com.calsavia.socienta.utils.PreferenceManager

internal class LoginAction(
    private val fragment: VerificationFragment,
    private val passwordState: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // Empty string when no email has been stored.
        fragment.model.email = PreferenceManager.getInstance().getString("EMAIL", "")
        fragment.model.password = passwordState.value
        fragment.viewModel.login(fragment.model)
    }
}
