package com.calsavia.socienta.presentation.auth.forget_password

/**
 * What the forgot-password screen is asked to do: go back to sign-in, or show progress.
 */
enum class ForgetPasswordActions {
    GoToSignIn,
    Loading
}
