// A stand-in for the app's REST server (which can't be had here): the endpoints that the home
// calls (announcements and events of the signed-in contact's communities, seat booking, unit and
// consolidated statements as PDF files). Each answer is computed from the store and the request.
package standin.server

import com.google.gson.JsonObject
import java.time.Instant

/** The ids of the communities where the contact holds a unit. */
fun communitiesOf(store: Store, contactId: String?): Set<String?> =
    store.rows("contactUnits").filter { it.str("contact") == contactId }
        .mapNotNull { store.find("units", it.str("unit"))?.str("community") }.toSet()

/** AnnouncementResponse list: those of the signed-in contact's communities, newest first. */
fun getCustomerAnnouncements(c: Call): Reply {
    val mine = communitiesOf(c.store, c.me().str("id"))
    return Reply.data(c.store.rows("announcements").filter { it.str("community") in mine }
        .sortedByDescending { it.str("dateSent") })
}

/** Seats of [event] booked by [contactId] (all contacts when null). */
fun bookedSeats(store: Store, event: String?, contactId: String?): Int =
    store.rows("eventBookings").filter { it.str("event") == event && (contactId == null || it.str("contact") == contactId) }
        .sumOf { it.get("seats")?.asInt ?: 0 }

/**
 * EventsCalenderResponse list: the events of the signed-in contact's communities, each with the
 * seats this contact booked (bookedSeatsNumber) and the seats left of its `seats`.
 */
fun getEventsCalenderListByCommunity(c: Call): Reply {
    val me = c.me().str("id")
    val mine = communitiesOf(c.store, me)
    return Reply.data(c.store.rows("events").filter { it.str("community") in mine }.map { event ->
        event.deepCopy().apply {
            val id = event.str("eventCalendarId")
            addProperty("bookedSeatsNumber", bookedSeats(c.store, id, me))
            event.get("seats")?.asInt?.let { addProperty("remainingSeatsNumber", it - bookedSeats(c.store, id, null)) }
        }
    })
}

/**
 * EventCalendarBookingRequest: books the seats (1 when not given) of the event for the signed-in
 * contact; 404 for an unknown event, 409 when it has ended or has too few seats left. Answers
 * EventCalendarBookingResponse whose result is the booking's id.
 */
fun postEventCalendarBooking(c: Call): Reply {
    val me = c.me().str("id")
    val id = c.body.str("eventCalendarId")
    val event = c.store.find("events", id, "eventCalendarId") ?: throw HttpError(404, "No event $id")
    val seats = c.body.get("bookedSeatsNumber")?.takeUnless { it.isJsonNull }?.asInt ?: 1
    if (seats < 1) throw HttpError(400, "Book at least one seat")
    if (event.str("endsAt")?.let { Instant.parse(it).isBefore(Instant.now()) } == true)
        throw HttpError(409, "This event has ended")
    val left = event.get("seats")?.asInt?.minus(bookedSeats(c.store, id, null))
    if (left != null && left < seats) throw HttpError(409, "Only $left seats are left")
    val booking = c.store.insert("eventBookings", obj(
        "id" to c.store.newId("booking"), "event" to id, "contact" to me, "seats" to seats))
    return Reply.data(obj("result" to booking.str("id")))
}

/** The holding of [unit] by [contact] (a row of contactUnits); 404 when the contact holds no such unit. */
fun holding(c: Call, unit: String?, contact: String?): JsonObject =
    c.store.rows("contactUnits").firstOrNull { it.str("unit") == unit && it.str("contact") == contact }
        ?: throw HttpError(404, "The contact $contact holds no unit $unit")

/** "yyyy-MM-dd" of a date or date-time text. */
private fun day(text: String?): String = text.orEmpty().take(10)

/**
 * SOAPRequest: the statement of account of a unit the contact holds, as a PDF: its transactions
 * (table transactions), from the day the contact's holding began unless includeHistory, and the
 * holding's closing balance.
 */
fun downloadSOAPdf(c: Call): Reply {
    val unitId = c.body.str("unit")
    val held = holding(c, unitId, c.body.str("contact")?.ifBlank { null } ?: c.me().str("id"))
    val unit = c.store.find("units", unitId)
    val history = c.body.get("includeHistory")?.takeUnless { it.isJsonNull }?.asBoolean ?: false
    val since = day(held.str("createdAt"))
    val lines = arrayListOf("Statement of account", "Unit: ${unit?.str("name")}",
        if (history) "With history" else "From $since")
    c.store.rows("transactions").filter { it.str("unit") == unitId }
        .filter { history || day(it.str("date")) >= since }
        .sortedBy { it.str("date") }
        .forEach { lines += "${day(it.str("date"))}  ${it.str("description")}  AED ${it.str("amount")}" }
    lines += "Closing balance: AED ${held.str("closingBalance")}"
    return pdf(lines)
}

/**
 * ConsolidateStatementRequest: one PDF of the units the contact owns (landlord holdings whose
 * community shows service-charge data), each with its closing balance, and their total.
 */
fun downloadConsolidateStatementPdfFile(c: Call): Reply {
    val contact = c.body.str("contact")?.ifBlank { null } ?: c.me().str("id")
    val owned = c.store.rows("contactUnits").filter { it.str("contact") == contact && it.str("contractType") == "landlord" }
        .filter { link ->
            val community = c.store.find("communities", c.store.find("units", link.str("unit"))?.str("community"))
            community?.getAsJsonObject("settings")?.get("dontShowSCDataForCustomers")?.asBoolean != true
        }
    if (owned.isEmpty()) throw HttpError(404, "The contact $contact owns no unit")
    val lines = arrayListOf("Consolidated statement")
    owned.forEach { lines += "${c.store.find("units", it.str("unit"))?.str("name")}  AED ${it.str("closingBalance")}" }
    lines += "Total: AED %.2f".format(owned.sumOf { it.str("closingBalance")?.toDoubleOrNull() ?: 0.0 })
    return pdf(lines)
}

/** A one-page PDF (Helvetica 12) of the lines, top to bottom. */
fun pdf(lines: List<String>): Reply {
    fun esc(s: String) = s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
        .map { if (it.code in 32..126) it else '?' }.joinToString("")
    val text = buildString {
        append("BT /F1 12 Tf 50 780 Td 16 TL\n")
        lines.forEach { append("(").append(esc(it)).append(") Tj T*\n") }
        append("ET")
    }
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${text.length} >>\nstream\n$text\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, body ->
        out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") }
    }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return Reply(200, out.toString().toByteArray(Charsets.ISO_8859_1), "application/pdf")
}
