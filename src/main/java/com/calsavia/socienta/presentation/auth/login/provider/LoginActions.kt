package com.calsavia.socienta.presentation.auth.login.provider

/**
 * Screen changes LoginViewModel asks the sign-in screen for.
 */
enum class LoginActions {
    GoToHomePage,
    GoToForgetPassword,
    SHOW_PASSWORD_FIELD,
    GoToAuth
}
