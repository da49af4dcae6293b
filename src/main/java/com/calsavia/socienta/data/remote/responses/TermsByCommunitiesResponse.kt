package com.calsavia.socienta.data.remote.responses

/**
 * Terms and conditions of a community for one request type; body is HTML.
 */
data class TermsByCommunitiesResponse(
    val body: String? = null
)
