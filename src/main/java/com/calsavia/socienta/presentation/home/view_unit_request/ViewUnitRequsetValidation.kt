package com.calsavia.socienta.presentation.home.view_unit_request

import com.calsavia.socienta.Socienta
import com.calsavia.socienta.dubai_south.R

/**
 * What the unit viewing form still lacks or has wrong; errorMessage is the text shown on the field.
 */
enum class ViewUnitRequsetValidation {
    NO_PROPERTY_GROUP,
    NO_UNIT,
    NO_VIEW_UNIT_DATE,
    NO_BOOKER_NAME,
    NO_BOOKER_COMPANY_NAME,
    NO_BOOKER_EMAIL_ADDRESS,
    INVALID_BOOKER_EMAIL_ADDRESS,
    NO_PASSPORT,
    UNKNOWN_DOC_REQUIRED,
    NO_AGREE;

    val errorMessage: String
        get() = when (this) {
            NO_PROPERTY_GROUP -> Socienta.context.getString(R.string.please_select_community)
            INVALID_BOOKER_EMAIL_ADDRESS -> Socienta.context.getString(R.string.wrong_email_format)
            NO_AGREE -> Socienta.context.getString(R.string.need_to_agree_terms)
            else -> Socienta.context.getString(R.string.this_field_is_required)
        }
}
