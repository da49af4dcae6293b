package com.calsavia.socienta.data.remote.responses.v2

import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.model.version2.DynamicRequestModel

/**
 * Answer of the my-requests call: the signed-in person's requests, classic (datav1) and dynamic
 * (datav2) in one list.
 */
data class MyRequestsResponse(
    var requests: ArrayList<RequestBody>? = null
) {
    /**
     * One request: datav1 for a classic request, datav2 for a dynamic one; createdOn is when it
     * was filed (server format).
     */
    data class RequestBody(
        var createdOn: String? = null,
        var datav1: RequestResponse? = null,
        var datav2: RequestResponseV2? = null
    )
}

/**
 * pages and termsAndConditionAccepted come from the nested data, so both are null when data is
 * null.
 */
fun RequestResponseV2.toDynamicRequestModel(): DynamicRequestModel {
    return DynamicRequestModel(
        pages = this.data?.pages,
        requestId = this.id,
        requestType = this.requestType,
        propertyGroupId = this.propertyGroupId,
        documents = this.documents,
        termsAndConditionAccepted = this.data?.termsAndConditionAccepted,
        status = this.status,
        requestNumber = this.requestNumber,
        adminRemarks = this.remarks
    )

}
