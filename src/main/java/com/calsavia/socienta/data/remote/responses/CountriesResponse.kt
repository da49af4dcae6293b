package com.calsavia.socienta.data.remote.responses

/**
 * A country of the nationality picker; num_code identifies it, nationality is what the search
 * matches.
 */
data class CountriesResponse(
    var num_code: String? = null,
    var nationality: String = ""
)
