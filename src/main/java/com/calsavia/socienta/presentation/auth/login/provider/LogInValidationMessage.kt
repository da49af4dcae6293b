package com.calsavia.socienta.presentation.auth.login.provider

import com.calsavia.socienta.Socienta
import com.calsavia.socienta.dubai_south.R

/**
 * The outcome of checking the e-mail and password (or one-time code) typed in; message() is the
 * text shown under the field.
 */
enum class LogInValidationMessage {
    VALID,
    EMPTY_EMAIL,
    INVALID_EMAIL,
    EMPTY_PASS,
    SHORT_PASSWORD;

    fun message(): String =
        when (this) {
            VALID -> ""
            EMPTY_EMAIL -> Socienta.context.getString(R.string.this_field_is_required)
            INVALID_EMAIL -> Socienta.context.getString(R.string.wrong_email_format)
            EMPTY_PASS -> Socienta.context.getString(R.string.this_field_is_required)
            SHORT_PASSWORD -> Socienta.context.getString(R.string.short_password)
        }
}
