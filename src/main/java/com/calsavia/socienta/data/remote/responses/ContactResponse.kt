package com.calsavia.socienta.data.remote.responses

/**
 * The contact created on the first-interaction screen.
 */
data class ContactResponse(
    var id: String? = null,
    var name: String? = null,
    var surname: String? = null
)
