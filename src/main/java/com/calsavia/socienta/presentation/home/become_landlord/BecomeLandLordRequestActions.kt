package com.calsavia.socienta.presentation.home.become_landlord

/**
 * What the user did on the become-a-landlord form: a picker, the submit button or the delete
 * button.
 */
enum class BecomeLandLordRequestActions {
    SELECT_COMMUNITY,
    SELECT_UNIT,
    SELECT_TITLE_DEED_DATE,
    SUBMIT,
    DELETE_REQUEST
}
