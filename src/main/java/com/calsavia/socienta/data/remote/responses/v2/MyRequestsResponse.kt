package com.calsavia.socienta.data.remote.responses.v2

import com.calsavia.socienta.model.version2.DynamicRequestModel

/**
 * Answer of the my-requests call; the app reads no field of it.
 */
class MyRequestsResponse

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
