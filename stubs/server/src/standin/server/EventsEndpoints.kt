// A stand-in for the app's REST server (which can't be had here): the event calendar's endpoints
// that HomeEndpoints.kt does not serve, cancelling a booking (with the reason) and the ticket of a
// booking as a PDF file. Each answer is computed from the store and the request.
package standin.server

/**
 * CancelEventCalendarBookingRequest: cancels the signed-in contact's booking of the event (all its
 * seats, which go back to the event) and keeps the reason in eventCancellations; 400 without a
 * reason, 404 for an unknown event or when the contact has no booking of it. Answers
 * CancelEventBooking (the event, the seats freed and the reason).
 */
fun cancelEventCalendarBooking(c: Call): Reply {
    val me = c.me().str("id")
    val id = c.body.str("eventCalendarId")
    val reason = c.body.str("reasonCancel")?.trim()
    if (reason.isNullOrEmpty()) throw HttpError(400, "Please give the reason of the cancellation")
    c.store.find("events", id, "eventCalendarId") ?: throw HttpError(404, "No event $id")
    val mine = c.store.table("eventBookings").filter {
        it.asJsonObject.str("event") == id && it.asJsonObject.str("contact") == me
    }
    if (mine.isEmpty()) throw HttpError(404, "You have no booking of the event $id")
    val seats = mine.sumOf { it.asJsonObject.get("seats")?.asInt ?: 0 }
    mine.forEach { c.store.table("eventBookings").remove(it) }
    c.store.insert("eventCancellations", obj(
        "id" to c.store.newId("cancellation"), "event" to id, "contact" to me, "seats" to seats,
        "reasonCancel" to reason, "bookings" to mine.map { it.asJsonObject.str("id") }))
    return Reply.data(obj("eventCalendarId" to id, "cancelledSeats" to seats, "reasonCancel" to reason))
}

/**
 * The ticket of the signed-in contact's booking of the event, as a one-page PDF: the event, its
 * time and place, the holder and the seats booked; 404 for an unknown event or when the contact
 * has no booking of it.
 */
fun downloadEventCalenderTicket(c: Call): Reply {
    val me = c.me()
    val id = c.param("id")
    val event = c.store.find("events", id, "eventCalendarId") ?: throw HttpError(404, "No event $id")
    val bookings = c.store.rows("eventBookings").filter { it.str("event") == id && it.str("contact") == me.str("id") }
    if (bookings.isEmpty()) throw HttpError(404, "You have no booking of the event $id")
    return pdf(listOf(
        "Event ticket",
        "Event: ${event.str("title")}",
        "When: ${event.str("eventDateTimeString") ?: event.str("startsAt")}",
        "Starts: ${event.str("startsAt")}  Ends: ${event.str("endsAt")}",
        "Where: ${event.str("location")}",
        "Holder: ${listOfNotNull(me.str("name"), me.str("surname")).joinToString(" ")}",
        "Seats: ${bookings.sumOf { it.get("seats")?.asInt ?: 0 }}",
        "Booking: ${bookings.joinToString(", ") { it.str("id").orEmpty() }}"))
}
