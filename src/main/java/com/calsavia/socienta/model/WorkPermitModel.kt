/*
 * Keeps the work permit form state, which setFromResponse refills from a saved request. Location
 * ids come from the request's own fields, with fallbacks to the nested community, building and
 * unit models. Every other refilled value is read by key from the request's JSON details, and
 * three dates go through MyDateFormatter. termsAndCondition, agree and unknownFiles are not
 * touched by the refill.
 */
package com.calsavia.socienta.model

import com.calsavia.socienta.data.remote.responses.BuildingM
import com.calsavia.socienta.data.remote.responses.CommunityM
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.MyDateFormatter

/**
 * The work permit request form: where (community, building, unit), the type and category of the
 * works, their duration and dates, and the attached files by document type.
 */
class WorkPermitModel {
    /** Also read as getGeneratedId(). */
    @get:JvmName("generatedId")
    var generatedId: String = ""
    var cm: String? = null
    var communityId: String = ""
    var communityName: String = ""
    var communityM: CommunityM? = null
    var buildingId: String = ""
    var buildingNum: String = ""
    var buildingM: BuildingM? = null
    var unitId: String = ""
    var unitNum: String = ""
    var typeOfWorks: String = ""
    /**
     * typeOfWorks and this id are read independently from separate details keys.
     */
    var typeOfWorksId: String = ""
    var otherTypeOfWorks: String = ""
    var categoryOfWorks: String = ""
    var durationOfWork: String = ""
    var fromDate: String = ""
    var toDate: String = ""
    var termsAndCondition: String? = null
    var email: String = ""
    var contractorCompanyName: String = ""
    var tradeLicenceValidityDate: String = ""
    var primaryContactName: String = ""
    var primaryContactNum: String = ""
    var emergencyContactName: String = ""
    var emergencyContactNum: String = ""
    var location: String = ""
    var workDescription: String = ""
    var requirements: String = ""
    var vehicleRegistrationNumber: String = ""
    var agree: Boolean = false
    val unknownFiles: HashMap<String, ArrayList<FileModel>> = hashMapOf()

    fun getGeneratedId(): String = generatedId

    /**
     * Fills the form from a saved request: its ids and community from the request, the rest from
     * its JSON details.
     */
    fun setFromResponse(response: SerializableRequestResponse) {
        generatedId = response.id ?: ""
        cm = response.cm
        communityM = response.communityM
        // Raw community id first, then communityM's id, then empty.
        communityId = response.community ?: response.communityM?.id ?: ""
        communityName = response.communityM?.name ?: ""
        buildingM = response.buildingM
        buildingId = response.buildingM?.id ?: ""
        // Sub-community name, else building name, else an empty string.
        buildingNum = response.buildingM?.subCommunityName ?: response.buildingM?.name ?: ""
        unitId = response.unit ?: response.unityM?.id ?: ""
        // Null details text gives an empty object, so missing keys read as empty strings;
        // malformed text throws JSONException.
        val details = response.detailsJson()
        unitNum = details.optString("unitNum")
        typeOfWorks = details.optString("typeOfWorks")
        typeOfWorksId = details.optString("typeOfWorksId")
        otherTypeOfWorks = details.optString("otherTypeOfWorks")
        categoryOfWorks = details.optString("categoryOfWorks")
        durationOfWork = details.optString("durationOfWork")
        // Passes the raw value to MyDateFormatter.changeFormat with the pattern "dd-MMM-yyyy
        // HH:mm", so both dates hold its result, not the stored text.
        fromDate = MyDateFormatter.changeFormat("dd-MMM-yyyy HH:mm", details.optString("fromDate"))
        toDate = MyDateFormatter.changeFormat("dd-MMM-yyyy HH:mm", details.optString("toDate"))
        email = details.optString("email")
        contractorCompanyName = details.optString("contractorCompanyName")
        // Only the date is passed, so changeFormat's default for its other argument applies here.
        tradeLicenceValidityDate = MyDateFormatter.changeFormat(date = details.optString("tradeLicenceValidityDate"))
        primaryContactName = details.optString("primaryContactName")
        primaryContactNum = details.optString("primaryContactNum")
        emergencyContactName = details.optString("emergencyContactName")
        emergencyContactNum = details.optString("emergencyContactNum")
        location = details.optString("location")
        workDescription = details.optString("workDescription")
        requirements = details.optString("requirements")
        vehicleRegistrationNumber = details.optString("vehicleRegistrationNumber")
    }
}
