package com.calsavia.socienta.presentation.home.remote_barrier

/**
 * What the user picked on the remote barrier form: a picker (community, unit, number of cars) or
 * one of the attachment rows.
 */
enum class RemoteBarrierActions {
    SELECT_COMMUNITY,
    SELECT_UNIT,
    SELECT_PASSPORT,
    SELECT_TITLE_DEED,
    SELECT_VISA,
    SELECT_ID,
    SELECT_TENANCY_CONTRACT,
    SELECT_NOC,
    SELECT_CAR_NUMBER
}
