package com.calsavia.socienta.data.remote.requests

/**
 * E-mail and password sign-in body.
 */
data class LoginRequest(
    val email: String,
    val password: String
)
