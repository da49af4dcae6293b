package com.calsavia.socienta.model

import java.io.Serializable

/**
 * A unit as the unit lists show it (from the server list of a community or from the user's own
 * units). projectName is the community name shown with it.
 */
data class Unit(
    val id: String = "",
    val number: String = "",
    val name: String = "",
    val building: String = "",
    val project: String = "",
    val communityName: String = "",
    val approvedByManagement: Boolean = false,
    val approvedByProperty: Boolean = false,
    val communityId: String? = null,
    val isLandLord: Boolean? = null,
    val isLeasing: Boolean? = null
) : Serializable {
    var projectName: String? = null
}
