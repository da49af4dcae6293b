package com.calsavia.socienta.model

import android.os.Parcelable
import com.calsavia.socienta.data.remote.responses.ExpoContactResponse
import kotlinx.parcelize.Parcelize

/**
 * A contact as the server returns it when looked up by e-mail, and as a request carries it for
 * the person it is made for (isNew tells a contact still to be created).
 */
@Parcelize
data class ContactM(
    var id: String? = null,
    var client: String? = null,
    var clientName: String? = null,
    var isNew: Boolean? = null,
    var name: String? = null,
    var arabicName: String? = null,
    var middleName: String? = null,
    var surname: String? = null,
    var displayName: String? = null,
    var birthDate: String? = null,
    var gender: String? = null,
    var nationality: String? = null,
    var occupation: String? = null,
    var taxRegistrationNumber: String? = null,
    var tradeLicenseId: String? = null,
    var phones: ArrayList<PhoneAPIModel>? = null,
    var emails: ArrayList<EmailAPIModel> = arrayListOf(),
    var emailAddresses: ArrayList<String>? = null
) : Parcelable {

    /**
     * The same contact in the form the session keeps (ContactInfo.contactResponse).
     */
    fun toExpoContactResponse(): ExpoContactResponse = ExpoContactResponse(
        id = id,
        client = client,
        clientName = clientName,
        name = name,
        arabicName = arabicName,
        middleName = middleName,
        surname = surname,
        birthDate = birthDate,
        gender = gender,
        taxRegistrationNumber = taxRegistrationNumber,
        tradeLicenseId = tradeLicenseId,
        emails = emails,
        phones = phones
    )
}
