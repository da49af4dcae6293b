/*
 * Pairs each sign-in state with its localized text. message() maps every constant to one string
 * resource through the application context, so the text follows the language in effect when it is
 * called.
 */
package com.calsavia.socienta.presentation.auth.login.provider

import com.calsavia.socienta.Socienta
import com.calsavia.socienta.dubai_south.R

/**
 * Where a sign-in request stands: waiting for the server, signed in, or why it failed.
 */
enum class LogInConnectionMessage {
    WAITING,
    SIGNED,
    EMAIL_IS_NOT_EXIST,
    NOT_VERIFIED,
    CONNECTION_ERROR,
    UNKNOWN_ERROR,
    GOOGLE_SIGN_IN_FAILED;

    /**
     * The when covers every constant without an else, so a new constant fails to compile until it
     * gets a branch.
     */
    fun message(): String =
        when (this) {
            WAITING -> Socienta.context.getString(R.string.please_wait)
            SIGNED -> Socienta.context.getString(R.string.signed_in)
            EMAIL_IS_NOT_EXIST -> Socienta.context.getString(R.string.emails_isnt_defined)
            NOT_VERIFIED -> Socienta.context.getString(R.string.email_not_verified)
            CONNECTION_ERROR -> Socienta.context.getString(R.string.connection_error)
            UNKNOWN_ERROR -> Socienta.context.getString(R.string.unknown_error)
            GOOGLE_SIGN_IN_FAILED -> Socienta.context.getString(R.string.google_sign_in_failed)
        }
}
