package com.calsavia.socienta.data.remote.responses

/**
 * Answer to a seat booking; a non-null result means the seats were booked.
 */
data class EventCalendarBookingResponse(
    var result: String? = null
)
