/*
 * Keeps the move-in form state in mutable fields that setFromResponse refills from a
 * SerializableRequestResponse. Ids, community, building, unit, requestFor and granteeContact come
 * from the request's own fields, falling back from raw ids to the nested models. Tenant data,
 * dates and booking flags are read by key from detailsJson(). Residents, staff, new contacts,
 * moving company, pet details, booking time and attached files are not touched by the refill and
 * keep what they held.
 */
package com.calsavia.socienta.model

import com.calsavia.socienta.data.remote.responses.BuildingM
import com.calsavia.socienta.data.remote.responses.CommunitiesResponse
import com.calsavia.socienta.data.remote.responses.facility.Time
import com.calsavia.socienta.utils.FileModel

/**
 * The move-in request form: where (community, building, unit), the tenant and the person the
 * request is made for (requestFor, granteeContact), the dates, the residents and staff with the
 * contacts still to create, the service elevator booking and the attached files by document type.
 */
class MoveInModel {
    var generatedId: String = ""
    var cm: String? = null
    var communityId: String = ""
    var communityName: String = ""
    var communityObject: CommunitiesResponse? = null
    var buildingId: String = ""
    var buildingNum: String = ""
    var buildingM: BuildingM? = null
    var unitId: String = ""
    var unitNum: String = ""
    var tenantName: String = ""
    var phoneNum: String = ""
    /**
     * Separate from phoneNum; setFromResponse fills only phoneNum.
     */
    var phone: String = ""
    var email: String = ""
    var nationality: String = ""
    var numberOfResidents: String = ""
    var residents: ArrayList<ResidentModel> = arrayListOf()
    var staffMembers: ArrayList<ResidentModel> = arrayListOf()
    var newContacts: ArrayList<ContactM> = arrayListOf()
    var requestFor: String? = null
    var granteeContact: ContactM? = null
    var moveInDate: String = ""
    var moveOutDate: String = ""
    var startLeasingDate: String = ""
    var endLeasingDate: String = ""
    var shortTermLeasing: Boolean = false
    var moveToMyUnit: Boolean = false
    var agreeCommunityRules: Boolean = false
    var bookingServiceElevator: Boolean = false
    var hasBooking: Boolean = false
    var bookingId: String = ""
    var bookingModel: FacilityModel? = null
    var bookingTime: Time? = null
    /**
     * Start at "0"; setFromResponse sets neither these nor the Int hours and minutes below.
     */
    var bookingHours: String = "0"
    var bookingMinutes: String = "0"
    var hours: Int = 0
    var minutes: Int = 0
    var movingCompanyDetails: MovingCompanyDetails? = null
    var petDetailedDetails: PetDetailedDetails? = null
    var termsAndCondition: String? = null
    var ownerName: String = ""
    var petDetails: String = ""
    var vehicleDetails: String = ""
    var additionalComment: String = ""
    var agree: Boolean = false
    val unknownFiles: HashMap<String, ArrayList<FileModel>> = hashMapOf()

    /**
     * Fills the form from a saved request: its ids and community from the request, the rest from
     * its JSON details.
     */
    fun setFromResponse(response: SerializableRequestResponse) {
        generatedId = response.id ?: ""
        cm = response.cm
        // Raw community id first, then communityM's id, then empty: community null with
        // communityM.id "c1" gives "c1".
        communityId = response.community ?: response.communityM?.id ?: ""
        communityName = response.communityM?.name ?: ""
        buildingM = response.buildingM
        buildingId = response.buildingM?.id ?: ""
        // Sub-community name when present, else the building name, else an empty string.
        buildingNum = response.buildingM?.subCommunityName ?: response.buildingM?.name ?: ""
        unitId = response.unit ?: response.unityM?.id ?: ""
        requestFor = response.requestFor
        granteeContact = response.granteeContact
        // Parsed from stringJsonDetails on each call; null text gives an empty object, so
        // optString yields empty strings and optBoolean false, while malformed text throws
        // JSONException.
        val details = response.detailsJson()
        unitNum = details.optString("unitNum")
        tenantName = details.optString("tenantName")
        phoneNum = details.optString("phoneNum")
        email = details.optString("email")
        nationality = details.optString("nationality")
        numberOfResidents = details.optString("numberOfResidents")
        moveInDate = details.optString("moveInDate")
        moveOutDate = details.optString("moveOutDate")
        startLeasingDate = details.optString("startLeasingDate")
        endLeasingDate = details.optString("endLeasingDate")
        shortTermLeasing = details.optBoolean("shortTermLeasing")
        moveToMyUnit = details.optBoolean("moveToMyUnit")
        // Must be read before the check below, which decides on it.
        hasBooking = details.optBoolean("hasBooking")
        bookingId = details.optString("bookingId")
        // Only an id-only FacilityModel is made here; when hasBooking is false an earlier
        // bookingModel is left as it was.
        if (hasBooking) {
            bookingModel = FacilityModel().apply { id = bookingId }
        }
    }
}
