package com.calsavia.socienta.data.remote.responses

/**
 * A comment on a request: its text, who wrote it (contact id and name; isAdmin for the
 * community's staff) and when. The comments list also uses entries that carry only commentDate
 * as day headers.
 */
data class RequestCommentResponse(
    var commentDate: String = "",
    var id: String? = null,
    var commentText: String? = null,
    var contact: String? = null,
    var contactName: String? = null,
    var isAdmin: Boolean? = null
)
