package com.calsavia.socienta.presentation.auth.verify

/**
 * What the verification screen is asked to do: show progress, tell that a new code was sent, or
 * move on to the first-interaction step or the home.
 */
enum class VerifyActions {
    LOADING,
    PASSOWRD_SENT,
    GO_TO_FIRST_STEP,
    GO_TO_WELCOME
}
