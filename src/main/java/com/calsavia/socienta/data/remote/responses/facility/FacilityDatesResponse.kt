package com.calsavia.socienta.data.remote.responses.facility

/**
 * A day (yyyyMMdd) on which a facility can be booked, with its free time slots.
 */
data class FacilityDatesResponse(
    var date: String = "",
    var times: ArrayList<Time>? = null
)
