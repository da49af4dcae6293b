/*
 * Click callback that asks the fragment to show its logout confirmation alert.
 */
package com.calsavia.socienta.presentation.auth.first_interaction

internal class ShowLogoutAlertAction(
    private val fragment: FirstInteractionFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.showConfirmationLogoutAlert()
    }
}
