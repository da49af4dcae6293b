package com.calsavia.socienta.data.remote.requests

/**
 * Creates the contact of a first-time user from the names typed on the first-interaction screen.
 */
data class ContactRequest(
    val firstName: String,
    val lastName: String,
    val email: String
)
