package com.calsavia.socienta.data.remote.requests

/**
 * Body of the lost and found calls: a new or changed item (type "lost" or "found", its community,
 * category, description, day, place), or a search (the fields given filter the items).
 */
class LostAndFoundRequest(
    var id: String? = null,
    var type: String? = null,
    var community: String? = null,
    var itemCategory: String? = null,
    var details: String? = null,
    var foundDate: String? = null,
    var foundLocation: String? = null,
    var otherDetails: String? = null
)
