package com.calsavia.socienta.presentation.home.access_card

/**
 * What the user picked on the access card form: the community or unit pickers, or one of the
 * attachment rows.
 */
enum class AccessCardActions {
    SELECT_COMMUNITY,
    SELECT_UNIT,
    SELECT_PASSPORT_OR_VISA,
    SELECT_VISA_OR_ID,
    SELECT_EMIRATES_ID,
    SELECT_TITLE_DEED,
    SELECT_TENANCY_CONTRACT,
    SELECT_EJARI_REGISTRATION,
    SELECT_NOC
}
