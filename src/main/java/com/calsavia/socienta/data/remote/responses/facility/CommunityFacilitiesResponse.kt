package com.calsavia.socienta.data.remote.responses.facility

/**
 * A bookable facility of a community; type "elevator" marks service elevators, which the facility
 * booking screen leaves out.
 */
data class CommunityFacilitiesResponse(
    var id: String? = null,
    var name: String? = null,
    var type: String? = null
)
