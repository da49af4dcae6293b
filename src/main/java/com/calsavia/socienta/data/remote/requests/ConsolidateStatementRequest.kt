package com.calsavia.socienta.data.remote.requests

/**
 * Body of the consolidated statement download: the contact whose owned units it covers.
 */
class ConsolidateStatementRequest(
    var contact: String? = null
)
