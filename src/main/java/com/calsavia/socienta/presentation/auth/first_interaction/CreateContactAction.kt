/*
 * Copies the trimmed first and last names from Compose state into the shared WelcomeModel. It then
 * asks the fragment's view model to check the model and create a contact.
 */
package com.calsavia.socienta.presentation.auth.first_interaction

import com.calsavia.socienta.model.WelcomeModel

internal class CreateContactAction(
    private val welcomeModel: WelcomeModel,
    private val fragment: FirstInteractionFragment,
    private val firstNameState: androidx.compose.runtime.MutableState<String>,
    private val lastNameState: androidx.compose.runtime.MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        welcomeModel.firstName = firstNameState.value.trim()
        welcomeModel.lastName = lastNameState.value.trim()
        fragment.viewModel.checkModelAndCreateContact(welcomeModel)
    }
}
