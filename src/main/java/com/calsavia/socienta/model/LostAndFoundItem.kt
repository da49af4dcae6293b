package com.calsavia.socienta.model

/**
 * A lost or found item as the server returns it.
 */
data class LostAndFoundItem(
    val id: String? = null,
    val catName: String? = null,
    val communityName: String? = null,
    val itemCategory: String? = null,
    val community: String? = null,
    val type: String? = null,
    val details: String? = null,
    val foundDate: String? = null,
    val foundLocation: String? = null,
    val referenceNumber: String? = null,
    val status: String? = null,
    val contact: String? = null,
    val otherDetails: String? = null
)
