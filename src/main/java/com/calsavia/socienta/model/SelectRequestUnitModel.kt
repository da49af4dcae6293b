package com.calsavia.socienta.model

/**
 * The community, building and unit picked on the select-unit screen.
 */
data class SelectRequestUnitModel(
    var communityId: String = "",
    var communityName: String = "",
    var buildingId: String = "",
    var buildingName: String = "",
    var unitId: String = "",
    var unitName: String = ""
)
