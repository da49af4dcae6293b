package com.calsavia.socienta.data.remote.responses.v2

import com.calsavia.socienta.model.version2.DynamicRequestModel

/**
 * pages and termsAndConditionAccepted come from the nested data, so both are null when data is
 * null.
 */
fun RequestResponseV2.toDynamicRequestModel(): DynamicRequestModel {
    return DynamicRequestModel(
        pages = this.data?.pages,
        uuid = this.id,
        requestTypeUuId = this.requestType,
        propertyGroupId = this.propertyGroupId,
        documents = this.documents,
        termsAndConditionAccepted = this.data?.termsAndConditionAccepted,
        status = this.status,
        requestNumber = this.requestNumber,
        remarks = this.remarks
    )

}
