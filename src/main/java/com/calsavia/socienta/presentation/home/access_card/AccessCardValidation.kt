package com.calsavia.socienta.presentation.home.access_card

/**
 * What the access card form still lacks; REMOVE_ERRORS clears the errors shown before a new check.
 */
enum class AccessCardValidation {
    SERIAL_NUM_REQUIRED,
    COMMUNITY_REQUIRED,
    ADDITIONAL_COMMENT_REQUIRED,
    PHONE_NUM_REQUIRED,
    UNIT_NUM_REQUIRED,
    AGREE_REQUIRED,
    UNKNOWN_DOC_REQUIRED,
    REMOVE_ERRORS
}
