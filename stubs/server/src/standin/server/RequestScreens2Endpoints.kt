// A stand-in for the app's REST server (which can't be had here): the endpoints of the request
// screens II (move in with its residents and service elevator booking, facility booking, work
// permit, access card, remote barrier, unit viewing, become landlord / tenant, move out): contacts
// looked up by e-mail, a community, the countries, the facilities of a community or building with
// their free days and hours (table facilities, each with its time slots), bookings (stored with
// the requests), files deleted by id and the short-term leasing files of a unit. The requests
// themselves go through the classic request endpoints (RequestScreensEndpoints.kt). Each answer is
// computed from the store and the request.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * ContactM of the contact whose e-mail is `email`: its names, birth date, gender, nationality,
 * occupation, phones and e-mails (isNew false); a new contact to be made (isNew true, a fresh id)
 * when no contact has that e-mail.
 */
fun getContactByEmail(c: Call): Reply {
    c.me()
    val email = c.query["email"]?.trim().orEmpty()
    if (email.isEmpty()) throw HttpError(400, "No e-mail")
    val row = c.store.contactsByEmail(email).firstOrNull()
        ?: return Reply.data(obj("id" to c.store.newId("contact"), "isNew" to true,
            "emails" to listOf(obj("email" to email, "isDefault" to true))))
    return Reply.data(obj(
        "id" to row.str("id"), "client" to row.str("client"), "clientName" to row.str("clientName"), "isNew" to false,
        "name" to row.str("name"), "middleName" to row.str("middleName"), "surname" to row.str("surname"),
        "displayName" to listOfNotNull(row.str("name"), row.str("middleName"), row.str("surname")).joinToString(" "),
        "birthDate" to row.str("birthDate"), "gender" to row.str("gender"), "nationality" to row.str("nationality"),
        "occupation" to row.str("occupation"), "phones" to row.get("phones"), "emails" to row.get("emails")))
}

/** Whether [me] may change the document: it is theirs, their contact's, or one of their requests'. */
private fun ownsDocument(store: Store, doc: JsonObject, me: String?): Boolean =
    doc.str("contact") == me || doc.str("refId") == me ||
        (doc.str("refType") == "request" && store.find("requests", doc.str("refId"))?.str("contact") == me)

/** Deletes the document (table documents) the signed-in contact may change; answers it (UploadFileResponse). */
fun deleteDocumentById(c: Call): Reply {
    val me = c.me().str("id")
    val doc = c.store.find("documents", c.param("id")) ?: throw HttpError(404, "No document ${c.param("id")}")
    if (!ownsDocument(c.store, doc, me)) throw HttpError(403, "Document ${c.param("id")} is another contact's")
    c.store.table("documents").remove(doc)
    forgetUploadedFile(c.store, doc.str("id"))
    return Reply.data(doc)
}

/** CommunitiesResponse of a community (with its settings). */
fun getCommunityById(c: Call): Reply {
    c.me()
    return Reply.data(c.store.find("communities", c.param("id")) ?: throw HttpError(404, "No community ${c.param("id")}"))
}

/** CountriesResponse list (table countries). */
fun getAllCountries(c: Call) = Reply.data(c.store.rows("countries"))

/**
 * CommunityFacilitiesResponse list: the facilities of the building id (its own and those of its
 * community that belong to no building), or of the community id.
 */
fun getCommunityFacilities(c: Call): Reply {
    c.me()
    val id = c.param("id")
    val building = c.store.find("buildings", id)
    return Reply.data(c.store.rows("facilities").filter { f ->
        if (building != null) f.str("building") == id || (f.str("building") == null && f.str("community") == building.str("community"))
        else f.str("community") == id
    }.map { obj("id" to it.str("id"), "name" to it.str("name"), "type" to it.str("type")) })
}

/** FacilityByBuildingResponse list: the service elevators (type elevator) of the building. */
fun getBuildingFacilities(c: Call): Reply {
    c.me()
    return Reply.data(c.store.rows("facilities").filter { it.str("building") == c.param("id") && it.str("type") == "elevator" }
        .map { obj("id" to it.str("id"), "name" to it.str("name")) })
}

/** How many days ahead a facility can be booked, from today. */
private const val BOOKING_DAYS = 14

private val dayFormat = DateTimeFormatter.ofPattern("yyyyMMdd")

/** Today in the community's time (GMT+4). */
private fun today(): LocalDate = LocalDate.now(ZoneOffset.ofHours(4))

private fun facility(c: Call): JsonObject =
    c.store.find("facilities", c.param("id")) ?: throw HttpError(404, "No facility ${c.param("id")}")

/** The bookings (requests of type booking, not rejected) of the facility on a day, at a start hour. */
private fun bookingsAt(store: Store, facilityId: String?, day: String, from: String?, except: String? = null): Int =
    store.rows("requests").count { r ->
        r.str("type") == "booking" && r.str("status") != "rejected" && r.str("id") != except &&
            r.getAsJsonObject("facilityM")?.str("id") == facilityId &&
            r.getAsJsonObject("requestDetails")?.let { it.str("date") == day && it.str("startHour") == from } == true
    }

/** The time slots of the facility still free on the day (yyyyMMdd): those with a slot left. */
private fun freeTimes(store: Store, facility: JsonObject, day: String): List<JsonObject> =
    facility.getAsJsonArray("times")?.map { it.asJsonObject }.orEmpty().filter { time ->
        bookingsAt(store, facility.str("id"), day, time.str("from")) < (time.get("slots")?.asInt ?: 1)
    }

/** FacilityDatesResponse list: the days of the next two weeks with a free time slot, each with them. */
fun getFacilityDates(c: Call): Reply {
    c.me()
    val facility = facility(c)
    return Reply.data((0 until BOOKING_DAYS).map { today().plusDays(it.toLong()).format(dayFormat) }.mapNotNull { day ->
        freeTimes(c.store, facility, day).takeIf { it.isNotEmpty() }?.let { obj("date" to day, "times" to it) }
    })
}

/** Time list: the free time slots of the facility on `date` (yyyyMMdd); none outside the next two weeks. */
fun getFacilityHours(c: Call): Reply {
    c.me()
    val facility = facility(c)
    val day = c.query["date"].orEmpty()
    val date = runCatching { LocalDate.parse(day, dayFormat) }.getOrNull() ?: throw HttpError(400, "Bad date $day")
    if (date.isBefore(today()) || !date.isBefore(today().plusDays(BOOKING_DAYS.toLong()))) return Reply.data(JsonArray())
    return Reply.data(freeTimes(c.store, facility, day))
}

/**
 * A booking (a request as JSON: facilityM, requestDetails with date and startHour): stored with
 * the requests as a classic request of type booking (see postClassicRequest), its number (FB-…)
 * also in requestDetails.number. 404 for an unknown facility, 409 when the slot is not free.
 * Answers the RequestResponse.
 */
fun postBookingRequest(c: Call): Reply {
    val me = c.me().str("id")
    val facility = c.store.find("facilities", c.body.getAsJsonObject("facilityM")?.str("id"))
        ?: throw HttpError(404, "No facility")
    val details = c.body.getAsJsonObject("requestDetails") ?: throw HttpError(400, "No booking details")
    val day = details.str("date").orEmpty()
    if (freeTimes(c.store, facility, day).none { it.str("from") == details.str("startHour") })
        throw HttpError(409, "${facility.str("name")} is not free on $day at ${details.str("startHour")}")
    c.body.addProperty("type", "booking")
    postClassicRequest(c)
    val row = c.store.rows("requests").last { it.str("contact") == me && it.str("type") == "booking" }
    row.addProperty("referenceNumber", row.str("referenceNumber")?.replaceFirst("RQ-", "FB-"))
    row.getAsJsonObject("requestDetails").apply {
        addProperty("number", row.str("referenceNumber"))
        if (str("facilityName") == null) addProperty("facilityName", facility.str("name"))
    }
    return Reply.data(requestView(c.store, row, me))
}

/**
 * UploadShortTermsFilesRequest (request, unit): attaches the unit's documents (refType unit) to
 * the signed-in contact's request as well. Answers the documents of the request.
 */
fun attachShortTermFiles(c: Call): Reply {
    val me = c.me().str("id")
    val requestId = c.body.str("request")
    val request = c.store.find("requests", requestId) ?: throw HttpError(404, "No request $requestId")
    if (request.str("contact") != me) throw HttpError(403, "Request $requestId is another contact's")
    val attached = c.store.rows("documents").filter { it.str("refType") == "request" && it.str("refId") == requestId }
    c.store.rows("documents").filter { it.str("refType") == "unit" && it.str("refId") == c.body.str("unit") }
        .filter { unitDoc -> attached.none { it.str("type") == unitDoc.str("type") && it.str("url") == unitDoc.str("url") } }
        .forEach { unitDoc ->
            c.store.insert("documents", unitDoc.deepCopy().apply {
                addProperty("id", c.store.newId("doc"))
                addProperty("refType", "request")
                addProperty("refId", requestId)
                addProperty("contact", me)
            })
        }
    return Reply.data(c.store.rows("documents").filter { it.str("refType") == "request" && it.str("refId") == requestId })
}
