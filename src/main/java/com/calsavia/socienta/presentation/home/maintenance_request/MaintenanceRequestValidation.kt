/*
 * Lists the reasons a maintenance request form can fail validation, each paired with a user-facing
 * message read from the application context's string resources.
 */
package com.calsavia.socienta.presentation.home.maintenance_request

import com.calsavia.socienta.Socienta
import com.calsavia.socienta.dubai_south.R

enum class MaintenanceRequestValidation {
    CONTENT_IS_EMPTY,
    NO_CATEGORY,
    NO_SUBCATEGORY,
    NO_LOCATION,
    UNKNOWN_DOC_REQUIRED,
    AGREE_REQUIRED , NO_PICTURES
    ;

    /**
     * Resolved through Socienta.context on every read rather than stored. All six missing-field
     * cases share the required-field string, and only AGREE_REQUIRED uses the terms-and-conditions
     * text, so the UI cannot tell the field cases apart from the message alone.
     */
    val message: String
        get() {
            return when (this) {
                CONTENT_IS_EMPTY -> Socienta.context.getString(R.string.this_field_is_required)

                NO_CATEGORY -> Socienta.context.getString(R.string.this_field_is_required)

                NO_SUBCATEGORY -> Socienta.context.getString(R.string.this_field_is_required)

                NO_LOCATION -> Socienta.context.getString(R.string.this_field_is_required)
                NO_PICTURES -> Socienta.context.getString(R.string.this_field_is_required)

                UNKNOWN_DOC_REQUIRED -> Socienta.context.getString(R.string.this_field_is_required)

                AGREE_REQUIRED -> Socienta.context.getString(R.string.agree_with_the_terms_and_conditions)
            }
        }
}
