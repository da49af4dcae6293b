package com.calsavia.socienta.model

import com.calsavia.socienta.data.remote.responses.CommunityM
import com.calsavia.socienta.data.remote.responses.FacilityByBuildingResponse
import com.calsavia.socienta.data.remote.responses.FacilityM
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.data.remote.responses.facility.CommunityFacilitiesResponse
import com.calsavia.socienta.data.remote.responses.facility.FacilityDatesResponse
import com.calsavia.socienta.data.remote.responses.facility.Time
import com.google.gson.JsonObject

/**
 * A facility booking: the facility, the day (date, yyyyMMdd) and the hours booked (startHour to
 * endHour), with the durations the chosen time slot allows. Also the elevator booking of a
 * move-in request.
 */
class FacilityModel {
    var id: String? = null
    var cm: String? = null
    var communityId: String? = null
    var communityM: CommunityM? = null
    var buildingId: String? = null
    var facilityId: String? = null
    var facilityName: String? = null
    var facilityM: FacilityM? = null
    var facilityObj: CommunityFacilitiesResponse? = null
    var facilityByBuildingResponse: FacilityByBuildingResponse? = null
    var facilityDate: FacilityDatesResponse? = null
    var hourIndex: Int = -1
    var timeResponse: Time? = null
    var date: String? = null
    var startHour: String? = null
    var endHour: String? = null
    var allowedDuration: Int? = null
    var duration: Int? = null
    var maxDuration: Int? = null
    var hasFacility: Boolean = false
    var hasTime: Boolean = false

    /**
     * Fills the booking from a saved request: its ids from the request, the booked facility, day
     * and hours from its JSON details.
     */
    fun setFromSerializable(response: SerializableRequestResponse) {
        id = response.id
        cm = response.cm
        communityM = response.communityM
        communityId = response.community ?: response.communityM?.id
        buildingId = response.buildingM?.id
        facilityM = response.facilityM
        facilityId = response.facilityM?.id
        val details = response.detailsJson()
        facilityName = details.optString("facilityName")
        date = details.optString("date")
        startHour = details.optString("startHour")
        endHour = details.optString("endHour")
        if (details.has("duration")) duration = details.optInt("duration")
    }

    /**
     * Fills the booking from the booking request as the server returns it.
     */
    fun setFromResponse(response: RequestResponse) {
        id = response.id
        communityM = response.communityM
        communityId = response.communityM?.id
        facilityM = response.facilityM
        facilityId = response.facilityM?.id
        val details = response.requestDetails
        facilityName = details.string("facilityName")
        date = details.string("date")
        startHour = details.string("startHour")
        endHour = details.string("endHour")
        duration = details?.get("duration")?.takeUnless { it.isJsonNull }?.asInt
    }

    private fun JsonObject?.string(key: String): String? =
        this?.get(key)?.takeUnless { it.isJsonNull }?.asString
}
