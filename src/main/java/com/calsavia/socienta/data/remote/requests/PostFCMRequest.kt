package com.calsavia.socienta.data.remote.requests

/**
 * Registers (or unregisters) this device's Firebase messaging token.
 */
data class PostFCMRequest(
    var token: String? = null
)
