package com.calsavia.socienta.model

import com.calsavia.socienta.data.remote.responses.BuildingM
import com.calsavia.socienta.data.remote.responses.CommunitiesResponse
import com.calsavia.socienta.data.remote.responses.CommunityM
import com.calsavia.socienta.utils.FileModel
import java.util.UUID

/**
 * The access card request form: where (community, building, unit), who asks (contactType), why
 * (reason), the card type (true = master card), the serial numbers of the cards to replace and the
 * attached files by document type.
 */
class AccessCardModel {
    var generatedId: String = ""
    var cm: String? = null
    var communityId: String = ""
    var communityName: String? = null
    var communityM: CommunityM? = null
    var communityObj: CommunitiesResponse? = null
    var buildingId: String = ""
    var buildingNum: String = ""
    var buildingM: BuildingM? = null
    var unitId: String = ""
    var unitNum: String? = null
    var contactType: String? = null
    var reason: String? = null
    var cardType: Boolean = false
    var phoneNum: String? = null
    var additionalComment: String? = null
    var termsAndCondition: String? = null
    var serialNums: MutableList<SerialNumber> = arrayListOf()
    val unknownFiles: HashMap<String, ArrayList<FileModel>> = hashMapOf()
    private var agree: Boolean = false

    fun getAgree(): Boolean = agree

    fun setAgree(agree: Boolean) {
        this.agree = agree
    }

    /**
     * Fills the form from a saved request: its ids and community from the request, the rest from
     * its JSON details.
     */
    fun setFromResponse(response: SerializableRequestResponse) {
        generatedId = response.id ?: ""
        cm = response.cm
        communityM = response.communityM
        communityId = response.community ?: response.communityM?.id ?: ""
        communityName = response.communityM?.name ?: ""
        buildingM = response.buildingM
        buildingId = response.buildingM?.id ?: ""
        buildingNum = response.buildingM?.subCommunityName ?: response.buildingM?.name ?: ""
        unitId = response.unit ?: response.unityM?.id ?: ""
        val details = response.detailsJson()
        unitNum = details.optString("unitNum")
        phoneNum = details.optString(RequestProperties.AccessCardRequest.number)
        contactType = details.optString("contactType")
        reason = details.optString("reason")
        cardType = details.optBoolean("cardType")
        additionalComment = details.optString("additionalComment")
        serialNums = arrayListOf()
        details.optJSONArray("serialNums")?.let { array ->
            for (i in 0 until array.length()) serialNums.add(SerialNumber(array.optString(i)))
        }
    }

    /**
     * One serial number row; id tells the rows apart.
     */
    data class SerialNumber(
        var value: String = "",
        val id: String = UUID.randomUUID().toString()
    )
}
