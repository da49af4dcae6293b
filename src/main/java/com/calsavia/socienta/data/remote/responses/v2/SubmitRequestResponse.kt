package com.calsavia.socienta.data.remote.responses.v2

/**
 * Id of a dynamic request the server has just stored.
 */
data class SubmitRequestResponse(
    var requestId: String? = null
)
