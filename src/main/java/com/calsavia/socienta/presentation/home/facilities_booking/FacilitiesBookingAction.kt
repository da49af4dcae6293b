package com.calsavia.socienta.presentation.home.facilities_booking

/**
 * Resets of the booking form's date and hour selections.
 */
enum class FacilitiesBookingAction {
    CLEAR_DATE_SELECTION,
    CLEAR_AVAILABLE_HOUR_SELECTION
}
