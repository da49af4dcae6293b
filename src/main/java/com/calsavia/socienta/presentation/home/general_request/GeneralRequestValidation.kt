package com.calsavia.socienta.presentation.home.general_request

import com.calsavia.socienta.Socienta
import com.calsavia.socienta.dubai_south.R

/**
 * What the general request form still lacks; REMOVE_ERRORS clears the errors shown before a new
 * check. message is the text shown on the field.
 */
enum class GeneralRequestValidation {
    AGREE_REQUIRED,
    EMPTY_CONTENT,
    EMPTY_SUBJECT,
    REMOVE_ERRORS,
    UNKNOWN_DOC_REQUIRED;

    val message: String
        get() = when (this) {
            AGREE_REQUIRED -> Socienta.context.getString(R.string.agree_with_the_terms_and_conditions)
            EMPTY_SUBJECT -> Socienta.context.getString(R.string.pls_enter_subject)
            else -> Socienta.context.getString(R.string.this_field_is_required)
        }
}
