/*
 * Text-change callback that writes each new first-name value, untrimmed, into its Compose state.
 */
package com.calsavia.socienta.presentation.auth.first_interaction

internal class FirstNameChangeHandler(
    private val firstNameState: androidx.compose.runtime.MutableState<String>,
) : (String) -> Unit {

    override fun invoke(value: String) {
        firstNameState.value = value
    }
}
