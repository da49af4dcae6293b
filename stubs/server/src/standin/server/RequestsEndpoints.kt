// A stand-in for the app's REST server (which can't be had here): the endpoints that the home's
// requests tab and the list of my requests call (the signed-in contact's requests, classic and
// dynamic, and the dynamic request types offered in the contact's communities). Each answer is
// computed from the store and the request.
package standin.server

/**
 * MyRequestsResponse: the signed-in contact's requests, newest first, each as `{createdOn,
 * datav1}` for a classic request (table requests, as RequestResponse with its community, unit and
 * unread-comments flag, see requestView) or `{createdOn, datav2}` for a dynamic one (table
 * dynamicRequests, RequestResponseV2 rows); a row is the contact's by its `contact` field.
 */
fun getMyRequests(c: Call): Reply {
    val me = c.me().str("id")
    val classic = c.store.rows("requests").filter { it.str("contact") == me }
        .map { obj("createdOn" to it.str("createdOn"), "datav1" to requestView(c.store, it, me)) }
    val dynamic = c.store.rows("dynamicRequests").filter { it.str("contact") == me }
        .map { obj("createdOn" to it.str("createdOn"), "datav2" to it) }
    return Reply.data(obj("requests" to (classic + dynamic).sortedByDescending { it.str("createdOn") }))
}

/**
 * AvailableRequestsResponse: the dynamic request types (table availableRequests) that are enabled
 * in at least one community where the signed-in contact holds a unit, each with its property
 * groups.
 */
fun getAvailableRequests(c: Call): Reply {
    val mine = communitiesOf(c.store, c.me().str("id"))
    return Reply.data(obj("requests" to c.store.rows("availableRequests").filter { request ->
        request.getAsJsonArray("availablePropertyGroups")?.any {
            val group = it.asJsonObject
            group.str("propertyGroupId") in mine && group.get("enabled")?.asBoolean == true
        } == true
    }))
}
