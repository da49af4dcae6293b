package com.calsavia.socienta.data.remote.requests

import com.calsavia.socienta.data.remote.responses.BuildingM
import com.calsavia.socienta.data.remote.responses.CommunityM
import com.calsavia.socienta.data.remote.responses.FacilityM
import com.calsavia.socienta.data.remote.responses.UnitM

/**
 * A classic request as posted or edited; MaintenanceRequestModel.getRequest fills it. The
 * type-specific fields go in requestDetails.
 */
data class RequestRequest(
    var id: String? = null,
    var type: String? = null,
    var status: String? = null,
    var contact: String? = null,
    var client: String? = null,
    var community: String? = null,
    var communityM: CommunityM? = null,
    var buildingM: BuildingM? = null,
    var unit: String? = null,
    var unitM: UnitM? = null,
    var facilityM: FacilityM? = null,
    var category: Int? = null,
    var requestDetails: MaintenanceRequestDetails? = null
) {
    /**
     * Details of a maintenance request: the description, the building id, where the work is
     * ("Common Area" or "In Unit") and the category and sub-category ids.
     */
    data class MaintenanceRequestDetails(
        var description: String? = null,
        var number: String? = null,
        var building: String? = null,
        var maintenanceLocation: String? = null,
        var snagCategory: Int? = null,
        var snagSubCategory: Int? = null
    )
}
