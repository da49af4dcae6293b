package com.calsavia.socienta.presentation.home.work_permit

/**
 * The picker taps of the work permit form, passed by WorkPermitViewModel to the fragment.
 */
enum class WorkPermitActions {
    SELECT_COMMUNITY,
    SELECT_BUILDING,
    SELECT_UNIT,
    SELECT_TYPE_OF_WORK,
    SELECT_CATEGORY_OF_WORK,
    SELECT_DURATION_OF_WORKS,
    SELECT_FROM_DATE,
    SELECT_TO__DATE,
    SELECT_TRADE_LICENCE_DATE
}
