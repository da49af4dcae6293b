package com.calsavia.socienta.presentation.auth.first_interaction

/**
 * The outcome of checking the first-visit form: valid, or which name is missing.
 */
enum class FirstInteractionValidation {
    VALID,
    FIRST_REQUIRED,
    LAST_REQUIRED
}
