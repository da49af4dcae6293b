/*
 * Lists the two navigation choices the welcome screen can emit.
 */
package com.calsavia.socienta.presentation.auth.welcome

enum class WelcomeActions {
GO_TO_SIGN_UP,
GO_TO_LOGIN
}
