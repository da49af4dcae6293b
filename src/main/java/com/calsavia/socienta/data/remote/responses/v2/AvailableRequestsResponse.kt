package com.calsavia.socienta.data.remote.responses.v2

import com.calsavia.socienta.model.version2.AvailableRequest

/**
 * The dynamic request types the user may file, each with the property groups it is enabled for.
 */
data class AvailableRequestsResponse(
    var requests: ArrayList<AvailableRequest>? = null
)
