package com.calsavia.socienta.data.remote.responses

/**
 * Id of a request the server has just stored.
 */
data class IdResponse(
    val id: String? = null
)
