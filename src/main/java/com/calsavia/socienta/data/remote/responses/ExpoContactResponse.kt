package com.calsavia.socienta.data.remote.responses

import com.calsavia.socienta.model.AddressAPIModel
import com.calsavia.socienta.model.EmailAPIModel
import com.calsavia.socienta.model.PhoneAPIModel

/**
 * A contact as the server returns it (login, get/edit contact). It is also the body of an edit,
 * so every field is a var and defaults to null. client and clientName are filled on the client
 * side when the server leaves them out.
 */
data class ExpoContactResponse(
    var id: String? = null,
    var client: String? = null,
    var clientName: String? = null,
    var name: String? = null,
    var arabicName: String? = null,
    var middleName: String? = null,
    var surname: String? = null,
    var birthDate: String? = null,
    var gender: String? = null,
    var profileImage: String? = null,
    var taxRegistrationNumber: String? = null,
    var tradeLicenseId: String? = null,
    var emails: ArrayList<EmailAPIModel>? = null,
    var phones: ArrayList<PhoneAPIModel>? = null,
    var addresses: ArrayList<AddressAPIModel>? = null,
    var isFirstVisit: Boolean? = null,
    var updateRequested: Boolean? = null
)
