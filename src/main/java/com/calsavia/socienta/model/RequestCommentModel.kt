package com.calsavia.socienta.model

/**
 * A comment posted on a request: the request id or the reference (refType, refId) it belongs
 * to, its text, the contact who wrote it and its date.
 */
data class RequestCommentModel(
    var request: String? = null,
    var refId: String? = null,
    var refType: String? = null,
    var commentText: String? = null,
    var contact: String? = null,
    var commentDate: String? = null
)
