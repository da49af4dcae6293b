package com.calsavia.socienta.data.remote.requests

/**
 * Asks the server to send a one-time code to this e-mail.
 */
data class VerifyRequest(
    val email: String
)
