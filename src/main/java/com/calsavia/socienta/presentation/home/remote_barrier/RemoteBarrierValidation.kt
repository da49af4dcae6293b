package com.calsavia.socienta.presentation.home.remote_barrier

/**
 * What the remote barrier form still lacks; REMOVE_ERRORS clears the errors shown before a new
 * check.
 */
enum class RemoteBarrierValidation {
    COMMUNITY_REQUIRED,
    TITLE_DEED_OR_PAYMENT_REQUIRED,
    TENANCY_CONTRACT_REQUIRED,
    ADDITIONAL_COMMENT_REQUIRED,
    VISA_REQUIRED,
    ID_REQUIRED,
    NOC_REQUIRED,
    PASSPORT_REQUIRED,
    UNIT_NUM_REQUIRED,
    AGREE_REQUIRED,
    REMOVE_ERRORS,
    PHONE_NUM_REQUIRED,
    VEHICLE_NUMBER_REQUIRED,
    VEHICLE_1_DETAILS_REQUIRED,
    VEHICLE_2_DETAILS_REQUIRED,
    VEHICLE_1_REG_NUM_REQUIRED,
    VEHICLE_2_REG_NUM_REQUIRED,
    UNKNOWN_DOC_REQUIRED
}
