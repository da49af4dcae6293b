package com.calsavia.socienta.presentation.home.facilities_booking

/**
 * What FacilitiesBookingViewModel found missing in a booking.
 */
enum class FacilitiesBookingValidation {
    FACILITY_REQUIRED,
    DATE_REQUIRED,
    AVAILABILITY_REQUIRED
}
