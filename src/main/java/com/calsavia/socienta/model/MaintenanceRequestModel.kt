/*
 * Builds a maintenance request that can be loaded from a SerializableRequestResponse with
 * setFromSerializable, including fields parsed from its JSON details string. It can then be turned
 * into an outgoing RequestRequest with getRequest. The two methods share state through generatedId
 * and the category, community and unit fields, so a loaded model keeps its server id when rebuilt
 * into a request.
 */
package com.calsavia.socienta.model

import com.calsavia.socienta.data.remote.requests.RequestRequest
import com.calsavia.socienta.data.remote.responses.BuildingM
import com.calsavia.socienta.data.remote.responses.CommunityM
import com.calsavia.socienta.data.remote.responses.FacilityM
import com.calsavia.socienta.data.remote.responses.MaintenanceCategory
import com.calsavia.socienta.data.remote.responses.MaintenanceSubcategory
import com.calsavia.socienta.data.remote.responses.UnitM
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.PreferenceManager
import com.calsavia.socienta.utils.user_management.ContactManager
import java.util.UUID
import org.json.JSONObject

/**
 * Being a data class, equals and copy cover every constructor property; pictures and unknownFiles
 * are read-only references to mutable collections.
 */
data class MaintenanceRequestModel (
    var id: String? = "",
    var content: String= "",
    val pictures: ArrayList<FileModel>  = arrayListOf(),
    val unknownFiles: HashMap<String, ArrayList<FileModel>>  = hashMapOf(),
    var community: String = "",
    var unit: String = "",
    private var description: String = "",
    private var comments: String = "",
    var generatedId: String? = "",
    var communityM: CommunityM? = null,
    private var contactM: ContactM? = null,
    private var facilityM: FacilityM? = null,
    private var unitM: UnitM? = null,
    private var buildingM: BuildingM? = null,
    private var number: String = "",
    private var client: String = "",
    var category: MaintenanceCategory? = null,
    var categoryId: Int? = null,
    var subcategory: MaintenanceSubcategory? = null,
    var subcategoryId: Int? = null,
    var adminRemark: String? = "",
    var location: String? = "",
    var cm: String? = "",
    var agree: Boolean = false,
    var termsAndCondition: String? = null
    ){

    fun setFromSerializable(response: SerializableRequestResponse){
        this.generatedId = response.id
        this.id = response.id
        this.communityM = response.communityM
        // Prefers the plain community id, then the id on communityM, then an empty string; unit
        // follows the same order below.
        this.community = response.community ?: response.communityM?.id  ?: ""
        this.unitM = response.unityM
        this.unit = response.unit ?: response.unityM?.id ?: ""
        this.contactM = response.contactM
        this.facilityM = response.facilityM
        this.buildingM = response.buildingM
        this.client = response.client ?: ""
        this.categoryId = response.category
        this.adminRemark = response.adminRemark
        this.cm = response.cm
        // A model loaded from a response is always marked as agreed.
        this.agree = true

        // A null details string is treated as an empty JSON object, so every parsed field below
        // takes its default, "" for strings and 0 for the ids. Malformed text makes the JSONObject
        // constructor throw a JSONException.
        val stringJson = (response.stringJsonDetails ?: "{}")

        val stringJsonDetails = JSONObject(stringJson)
        this.content = if (stringJsonDetails.has("description") ) stringJsonDetails.getString("description") else ""
        this.location = if (stringJsonDetails.has("maintenanceLocation")) stringJsonDetails.getString("maintenanceLocation") else ""
        // Replaces the category id copied from the response above, and a missing key gives 0
        // rather than null.
        this.categoryId = if (stringJsonDetails.has("snagCategory")) stringJsonDetails.getInt("snagCategory") else 0
        this.subcategoryId = if (stringJsonDetails.has("snagSubCategory")) stringJsonDetails.getInt("snagSubCategory") else 0

        // A missing number key yields an empty string.
        this.number = if (stringJsonDetails.has(RequestProperties.AccessCardRequest.number)) stringJsonDetails.getString(RequestProperties.AccessCardRequest.number) else ""
        // Replaces the cm copied from the response, leaving it empty when the key is absent.
        this.cm = if (stringJsonDetails.has(RequestProperties.AccessCardRequest.cm)) stringJsonDetails.getString(RequestProperties.AccessCardRequest.cm) else ""

    }

    fun getRequest(): RequestRequest {
        val request = RequestRequest()
        val requestDetails = RequestRequest.MaintenanceRequestDetails()
        // The id is generated only once and stored back, so repeated calls return requests with
        // the same id.
        if (generatedId.isNullOrEmpty()) {
            generatedId = UUID.randomUUID().toString()
        }
        request.id = generatedId
        request.type = RequestType.MAINTENANCE_REQUEST.getTypeName()
        // Reads the contact id from preferences, defaulting to an empty string.
        request.contact = PreferenceManager.getInstance().getString("CONTACT_ID", "")
        // Falls back to the client of the current contact's community when the community has none
        request.client = communityM?.client ?: ContactManager.getCurrentContact()?.myCommunities?.get(community)?.clientId ?: ""

        request.communityM = communityM
        request.community = community

        request.buildingM = buildingM
        request.unitM = unitM
        request.unit = unit
        request.facilityM = facilityM

        // Every request built here starts with the NEW status, whatever status the loaded data
        // had.
        request.status = RequestStatus.NEW.status

        requestDetails.description = content
        requestDetails.number = number

        // Uses the category object's id, falling back to categoryId when only that was set.
        request.category = category?.id ?: categoryId
        // The building id is an empty string when no building object is set.
        requestDetails.building = buildingM?.id ?: ""

        requestDetails.maintenanceLocation = location

        // Uses the same fallback as request.category, so both always carry the same value.
        requestDetails.snagCategory = category?.id ?: categoryId
        requestDetails.snagSubCategory = subcategoryId


        // The details are attached only after all of their fields have been set.
        request.requestDetails = requestDetails

        return request
    }
}
