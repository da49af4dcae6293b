package com.calsavia.socienta.data.remote.responses

import com.calsavia.socienta.model.ContactM
import com.google.gson.JsonObject

/**
 * A classic request as the server stores it. The request screens get it wrapped in a
 * SerializableRequestResponse (set as its details), so it carries everything those screens show:
 * the community, building, unit and facility it is for, the contact it was filed by (contactM)
 * and for (requestFor, granteeContact), the admin's remark and the unread-comments flag.
 * requestDetails holds the type-specific fields as raw JSON, e.g. "number" for a facility
 * booking.
 */
data class RequestResponse(
    var id: String? = null,
    var type: String? = null,
    var referenceNumber: String? = null,
    var status: String? = null,
    var createdOn: String? = null,
    var client: String? = null,
    var community: String? = null,
    var communityM: CommunityM? = null,
    var buildingM: BuildingM? = null,
    var unit: String? = null,
    var unitM: UnitM? = null,
    var facilityM: FacilityM? = null,
    var contactM: ContactM? = null,
    var requestFor: String? = null,
    var granteeContact: ContactM? = null,
    var category: Int? = null,
    var adminRemark: String? = null,
    var cm: String? = null,
    var unReadCount: Boolean? = null,
    var requestDetails: JsonObject? = null
)
