package com.calsavia.socienta.model

import com.calsavia.socienta.utils.FileModel

/**
 * The general request form: subject and comments, the community and unit it is about and the
 * attached files by document type.
 */
class GeneralRequestModel {
    var generatedId: String = ""
    var cm: String? = null
    var community: String = ""
    var unit: String = ""
    var subject: String? = null
    var comments: String? = null
    var agree: Boolean = false
    var termsAndCondition: String? = null
    val unknownFiles: HashMap<String, ArrayList<FileModel>> = hashMapOf()

    /**
     * Fills the form from a saved request: its ids from the request, subject and comments from its
     * JSON details.
     */
    fun setFromSerializable(response: SerializableRequestResponse) {
        generatedId = response.id ?: ""
        cm = response.cm
        community = response.community ?: response.communityM?.id ?: ""
        unit = response.unit ?: response.unityM?.id ?: ""
        val details = response.detailsJson()
        subject = details.optString("subject")
        comments = details.optString("comments")
    }
}
