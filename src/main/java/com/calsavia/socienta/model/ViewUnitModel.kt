package com.calsavia.socienta.model

import com.calsavia.socienta.data.remote.responses.BuildingM
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.MyDateFormatter

/**
 * The unit viewing request form: the property group (community), sub group (building) and unit to
 * view, the date, who books it and the attached files by document type.
 */
class ViewUnitModel {
    var generatedId: String = ""
    var cm: String? = null
    var agree: Boolean = false
    var propertyGroupId: String = ""
    var propertyGroupName: String? = null
    var propertySubgroupId: String = ""
    var propertySubgroupName: String = ""
    var buildingM: BuildingM? = null
    var unitId: String = ""
    var unitName: String? = null
    var viewUnitDate: String? = null
    var bookerName: String? = null
    var bookerEmailAddress: String? = null
    var bookerCompanyName: String? = null
    var termsAndCondition: String? = null
    val unknownFiles: HashMap<String, ArrayList<FileModel>> = hashMapOf()

    /**
     * Fills the form from a saved request: its ids and community from the request, the rest from
     * its JSON details.
     */
    fun setFromSerializable(response: SerializableRequestResponse) {
        generatedId = response.id ?: ""
        cm = response.cm
        propertyGroupId = response.community ?: response.communityM?.id ?: ""
        propertyGroupName = response.communityM?.name
        buildingM = response.buildingM
        propertySubgroupId = response.buildingM?.id ?: ""
        propertySubgroupName = response.buildingM?.subCommunityName ?: ""
        unitId = response.unit ?: response.unityM?.id ?: ""
        val details = response.detailsJson()
        unitName = details.optString("unitName")
        viewUnitDate = MyDateFormatter.changeFormat("dd-MMM-yyyy HH:mm", details.optString("viewUnitDate"))
        bookerName = details.optString("bookerName")
        bookerEmailAddress = details.optString("bookerEmailAddress")
        bookerCompanyName = details.optString("bookerCompanyName")
    }
}
