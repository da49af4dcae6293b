package com.calsavia.socienta.data.remote.responses

/**
 * A bookable facility of a building (the move-in screen lists its service elevators).
 */
data class FacilityByBuildingResponse(
    var id: String? = null,
    var name: String? = null
)
