/*
 * Maps each outcome of a password-reset request to a user-facing string, looked up from app
 * resources through the shared Socienta context.
 */
package com.calsavia.socienta.presentation.auth.forget_password

import com.calsavia.socienta.Socienta
import com.calsavia.socienta.dubai_south.R

enum class ForgetPasswordConnectionMessage {
    EMAIL_IS_NOT_EXIST ,
    CONNECTION_ERROR   ,
    INVALID_MAIL       ,
    EMAIL_SENT         ;

    /**
     * Resolves the text at call time, so it follows the current locale.
     */
    fun message():String =
        when(this){
            EMAIL_IS_NOT_EXIST -> Socienta.context.getString(R.string.emails_isnt_defined)
            CONNECTION_ERROR -> Socienta.context.getString(R.string.connection_error)
            INVALID_MAIL -> Socienta.context.getString(R.string.wrong_email_format)
            EMAIL_SENT -> Socienta.context.getString(R.string.email_sent_successfully)
        }
}
