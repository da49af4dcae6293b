package com.calsavia.socienta.data.remote.requests

/**
 * Body of the booking cancellation call: the event (its eventCalendarId) and the user's reason.
 */
class CancelEventCalendarBookingRequest(
    var eventCalendarId: String? = null,
    var reasonCancel: String? = null
)
