package com.calsavia.socienta.presentation.home.move_in

/**
 * The picker and delete taps of the move-in form, passed by MoveInViewModel to the fragment.
 */
enum class MoveInActions {
    SELECT_COUNTRY,
    SELECT_COMMUNITY,
    SELECT_BUILDING,
    SELECT_UNIT,
    SELECT_MOVE_IN_DATE,
    SELECT_MOVE_OUT_DATE,
    SELECT_VACCINATION_DATE,
    SELECT_START_LEASING_DATE,
    SELECT_END_LEASING_DATE,
    DELETE_REQUEST
}
