/*
 * Carries the fields of a dynamically built request and prints all of them in toString. Unlike its
 * neighbours it is not Parcelable, and its lists default to empty while its scalar fields default
 * to null.
 */
package com.calsavia.socienta.model.version2

data class DynamicRequestDto(
    var requestType: String? = null,
    var propertyGroupId: String? = null,
    var unitId: String? = null,
    var documents: ArrayList<RequestDocumentV2>? = arrayListOf(),
    var termsAndConditionAccepted: Boolean? = null,
    var pages: ArrayList<RequestPage>? = arrayListOf()
) {
    override fun toString(): String {
        return "DynamicRequestDto(" +
                "requestType=$requestType, " +
                "propertyGroupId=$propertyGroupId, " +
                "unitId=$unitId, " +
                "documents=$documents, " +
                "termsAndConditionAccepted=$termsAndConditionAccepted, " +
                "pages=$pages)"
    }
}
