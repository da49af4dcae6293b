package com.calsavia.socienta.data.remote.requests

/**
 * Body of the seat booking call: the event (its eventCalendarId) and how many seats to book.
 */
class EventCalendarBookingRequest(
    var eventCalendarId: String? = null,
    var bookedSeatsNumber: Int? = null
)
