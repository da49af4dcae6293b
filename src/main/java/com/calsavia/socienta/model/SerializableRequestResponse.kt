package com.calsavia.socienta.model

import android.os.Parcelable
import com.calsavia.socienta.data.remote.responses.BuildingM
import com.calsavia.socienta.data.remote.responses.CommunityM
import com.calsavia.socienta.data.remote.responses.FacilityM
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.data.remote.responses.UnitM
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * A classic request in the form the request screens take as their "item" argument. It is filled
 * from a RequestResponse through details / setDetails; the type-specific JSON details are kept as
 * text in stringJsonDetails.
 */
@Parcelize
class SerializableRequestResponse(
    var id: String? = null,
    var requestType: String? = null,
    var referenceNumber: String? = null,
    var status: String? = null,
    var community: String? = null,
    var communityM: CommunityM? = null,
    var unit: String? = null,
    var unityM: UnitM? = null,
    var buildingM: BuildingM? = null,
    var facilityM: FacilityM? = null,
    var contactM: ContactM? = null,
    var client: String? = null,
    var category: Int? = null,
    var adminRemark: String? = null,
    var cm: String? = null,
    var unReadCount: Boolean? = null,
    var requestFor: String? = null,
    var granteeContact: ContactM? = null,
    var stringJsonDetails: String? = null
) : Parcelable {

    /**
     * The response this was last filled from; set either as `details = response` or through
     * setDetails(response).
     */
    @IgnoredOnParcel
    var details: RequestResponse? = null
        @JvmName("assignDetails") set(value) {
            field = value
            value?.let { copyFrom(it) }
        }

    fun setDetails(response: RequestResponse) {
        details = response
    }

    private fun copyFrom(response: RequestResponse) {
        id = response.id
        requestType = response.type
        referenceNumber = response.referenceNumber
        status = response.status
        communityM = response.communityM
        community = response.community ?: response.communityM?.id
        unityM = response.unitM
        unit = response.unit ?: response.unitM?.id
        buildingM = response.buildingM
        facilityM = response.facilityM
        contactM = response.contactM
        client = response.client
        category = response.category
        adminRemark = response.adminRemark
        cm = response.cm
        unReadCount = response.unReadCount
        requestFor = response.requestFor
        granteeContact = response.granteeContact
        stringJsonDetails = response.requestDetails?.toString()
    }
}

/**
 * The type-specific details of the request as JSON; empty when there are none.
 */
internal fun SerializableRequestResponse.detailsJson(): JSONObject =
    JSONObject(stringJsonDetails ?: "{}")
