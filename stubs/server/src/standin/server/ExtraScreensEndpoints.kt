// A stand-in for the app's REST server (which can't be had here): the endpoints of the proof of
// payment, visitor pass, lost and found, payment schedule and unit details screens. Lost and found: its categories (table lostFoundCategories), the items reported (table
// lostFoundItems: type lost or found, community, itemCategory, details, foundDate, foundLocation,
// contact, status new / approved / closed, referenceNumber), searched, read, reported, changed
// and closed. The payment schedule of a managed unit's lease (table paymentSchedules: lease, unit,
// contact, dueDate, amount, status). Proof of payment and visitor pass go through the classic
// request endpoints. Each answer is computed from the store and the request.
package standin.server

import com.google.gson.JsonObject
import java.time.Instant
import java.time.Year

/** The communities the contact has units in. */
private fun myCommunities(store: Store, me: String?): Set<String?> =
    store.rows("contactUnits").filter { it.str("contact") == me }
        .mapNotNull { store.find("units", it.str("unit"))?.str("community") }.toSet()

/** A lost and found row as LostAndFoundItem: with its category's and community's names. */
private fun lostFoundView(store: Store, row: JsonObject): JsonObject = row.deepCopy().apply {
    addProperty("catName", store.find("lostFoundCategories", row.str("itemCategory"))?.str("name"))
    addProperty("communityName", store.find("communities", row.str("community"))?.str("name"))
}

/** LostAndFoundCategory list. */
fun getLostFoundCategories(c: Call): Reply {
    c.me()
    return Reply.data(c.store.rows("lostFoundCategories"))
}

/**
 * LostAndFoundRequest: reports a lost or found item in one of the signed-in contact's communities
 * (400 without type lost/found, category or details; 403 outside their communities); it is new
 * with a fresh reference number. Answers its id.
 */
fun postLostFound(c: Call): Reply {
    val me = c.me().str("id")
    val body = c.body
    val type = body.str("type")
    if (type != "lost" && type != "found") throw HttpError(400, "The type is lost or found")
    if (c.store.find("lostFoundCategories", body.str("itemCategory")) == null) throw HttpError(400, "No category ${body.str("itemCategory")}")
    if (body.str("details").isNullOrBlank()) throw HttpError(400, "No details")
    if (body.str("community") !in myCommunities(c.store, me)) throw HttpError(403, "Community ${body.str("community")} is not yours")
    val id = c.store.newId("lostfound")
    val number = c.store.rows("lostFoundItems").size + 1
    c.store.insert("lostFoundItems", obj(
        "id" to id, "type" to type, "community" to body.str("community"), "itemCategory" to body.str("itemCategory"),
        "details" to body.str("details"), "foundDate" to body.str("foundDate"), "foundLocation" to body.str("foundLocation"),
        "otherDetails" to body.str("otherDetails"), "contact" to me, "status" to "new",
        "referenceNumber" to "LF-${Year.now()}-%04d".format(number), "createdOn" to Instant.now().toString()))
    return Reply.data(obj("id" to id))
}

/** The signed-in contact's own item (404 when there is none, 403 when it is someone else's). */
private fun ownItem(c: Call, id: String?): JsonObject {
    val row = c.store.find("lostFoundItems", id) ?: throw HttpError(404, "No lost and found item $id")
    if (row.str("contact") != c.me().str("id")) throw HttpError(403, "Lost and found item $id is another contact's")
    return row
}

/** LostAndFoundRequest with its id: changes the contact's own item while it is new (409 otherwise). Answers its id. */
fun updateLostFound(c: Call): Reply {
    val row = ownItem(c, c.body.str("id"))
    if (row.str("status") != "new") throw HttpError(409, "An item that is ${row.str("status")} can't be changed")
    listOf("itemCategory", "details", "foundDate", "foundLocation", "otherDetails")
        .forEach { key -> c.body.str(key)?.let { row.addProperty(key, it) } }
    return Reply.data(obj("id" to row.str("id")))
}

/**
 * LostAndFoundRequest as a filter (type, community, itemCategory when given): the items of the
 * signed-in contact's communities that are approved, and the contact's own, newest first.
 */
fun searchLostFound(c: Call): Reply {
    val me = c.me().str("id")
    val communities = myCommunities(c.store, me)
    val filter = listOf("type", "community", "itemCategory").associateWith { c.body.str(it) }.filterValues { !it.isNullOrBlank() }
    return Reply.data(c.store.rows("lostFoundItems").filter { row ->
        row.str("community") in communities && (row.str("status") == "approved" || row.str("contact") == me) &&
            filter.all { (k, v) -> row.str(k) == v }
    }.sortedByDescending { it.str("createdOn") }.map { lostFoundView(c.store, it) })
}

/** LostAndFoundItem of one of the contact's communities (or their own). */
fun getLostFoundItem(c: Call): Reply {
    val me = c.me().str("id")
    val row = c.store.find("lostFoundItems", c.param("id")) ?: throw HttpError(404, "No lost and found item ${c.param("id")}")
    if (row.str("contact") != me && row.str("community") !in myCommunities(c.store, me))
        throw HttpError(403, "Lost and found item ${c.param("id")} is not in your communities")
    return Reply.data(lostFoundView(c.store, row))
}

/** LostAndFoundItem (id, status): its reporter closes the item (only "closed" is theirs to set). DeleteRequestResponse. */
fun changeLostFoundStatus(c: Call): Reply {
    val row = ownItem(c, c.body.str("id"))
    if (c.body.str("status") != "closed") throw HttpError(400, "An item can only be closed")
    row.addProperty("status", "closed")
    row.addProperty("modifiedOn", Instant.now().toString())
    return Reply.data(JsonObject())
}

/**
 * LeasePaymentScheduleResponse list: the installments of the signed-in contact's lease, the lease
 * given by its id or by its unit's id, by due day.
 */
fun getPaymentSchedule(c: Call): Reply {
    val me = c.me().str("id")
    val id = c.param("id")
    return Reply.data(c.store.rows("paymentSchedules")
        .filter { it.str("contact") == me && (it.str("lease") == id || it.str("unit") == id) }
        .sortedBy { it.str("dueDate") }
        .map { obj("id" to it.str("id"), "dueDate" to it.str("dueDate"), "amount" to it.get("amount"), "status" to it.str("status")) })
}
