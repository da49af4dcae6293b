package com.calsavia.socienta.model

import com.calsavia.socienta.data.remote.responses.BuildingM
import com.calsavia.socienta.utils.FileModel

/**
 * The remote barrier request form: where (community, building, unit), who asks (contactType), why
 * (reason), the vehicles and the attached files by document type.
 */
class RemoteBarrierModel {
    var generatedId: String = ""
    var cm: String? = null
    var agree: Boolean = false
    var communityId: String = ""
    var communityName: String? = null
    var buildingId: String = ""
    var buildingNum: String = ""
    var buildingM: BuildingM? = null
    var unitId: String = ""
    var unitNum: String? = null
    var contactType: String? = null
    var reason: String? = null
    var phoneNum: String? = null
    var vehicleNumber: String? = null
    var vehicle1Details: String? = null
    var vehicle1RegNo: String? = null
    var vehicle2Details: String? = null
    var vehicle2RegNo: String? = null
    var additionalComment: String? = null
    var termsAndCondition: String? = null
    val unknownFiles: HashMap<String, ArrayList<FileModel>> = hashMapOf()

    /**
     * Fills the form from a saved request: its ids and community from the request, the rest from
     * its JSON details.
     */
    fun setFromResponse(response: SerializableRequestResponse) {
        generatedId = response.id ?: ""
        cm = response.cm
        communityId = response.community ?: response.communityM?.id ?: ""
        communityName = response.communityM?.name
        buildingM = response.buildingM
        buildingId = response.buildingM?.id ?: ""
        buildingNum = response.buildingM?.subCommunityName ?: response.buildingM?.name ?: ""
        unitId = response.unit ?: response.unityM?.id ?: ""
        val details = response.detailsJson()
        unitNum = details.optString("unitNum")
        contactType = details.optString("contactType")
        reason = details.optString("reason")
        phoneNum = details.optString("phoneNum")
        vehicleNumber = details.optString("vehicleNumber")
        vehicle1Details = details.optString("vehicle1Details")
        vehicle1RegNo = details.optString("vehicle1RegNo")
        vehicle2Details = details.optString("vehicle2Details")
        vehicle2RegNo = details.optString("vehicle2RegNo")
        additionalComment = details.optString("additionalComment")
    }
}
