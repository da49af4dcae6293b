package com.calsavia.socienta.presentation.home.fill_resident

/**
 * Taps of the resident form passed by FillResidentViewModel to the fragment.
 */
enum class FillResidentActions {
    SELECT_COUNTRY
}
