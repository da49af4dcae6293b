package com.calsavia.socienta.data.remote.responses

/**
 * A comment on a request. The comments list also uses entries that carry only commentDate as
 * day headers.
 */
data class RequestCommentResponse(
    var commentDate: String = ""
)
