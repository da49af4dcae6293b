package com.calsavia.socienta.model.documents

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Properties declared in the class body are also left out of equals, hashCode, toString and copy.
 */
@Parcelize
data class DocTemplate(
    var id: String? = "",
    var url: String = "",
    var type: String = "",
    var refType: String = "",
    var refId: String = "",
    @field:SerializedName("required") private val isRequired: Boolean? = null,
    val status: String? = null,
    val contentType: String? = null,
    var requestSubType: String = ""
) : Parcelable {

    /** The same template built with its flags named requiredDocument and docStatus. */
    constructor(type: String, requiredDocument: Boolean?, docStatus: String?) :
        this(type = type, isRequired = requiredDocument, status = docStatus)

    // Not written to the parcel; reset to empty after unparceling
    var issueDate: String = ""
    var expiryDate: String = ""
    var startDate: String = ""
    var endDate: String = ""
    var renewalDate: String = ""
    var notificationRange: String = ""

}
