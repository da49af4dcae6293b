package com.calsavia.socienta.data.remote.responses.v2

import com.calsavia.socienta.model.version2.RequestDocumentV2
import com.calsavia.socienta.model.version2.RequestPage

/**
 * A dynamic request as the server stores it; data holds the filled pages and the terms flag.
 */
data class RequestResponseV2(
    var id: String? = null,
    var requestType: String? = null,
    var propertyGroupId: String? = null,
    var documents: ArrayList<RequestDocumentV2>? = null,
    var status: String? = null,
    var requestNumber: String? = null,
    var remarks: String? = null,
    var data: Data? = null
) {
    /**
     * The answers of the request form.
     */
    data class Data(
        var pages: ArrayList<RequestPage>? = null,
        var termsAndConditionAccepted: Boolean? = null
    )
}
