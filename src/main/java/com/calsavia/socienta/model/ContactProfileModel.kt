package com.calsavia.socienta.model

import com.calsavia.socienta.data.remote.responses.ExpoContactResponse

/**
 * The profile form of the current contact. gender holds "Male" or "Female" (or the option code).
 */
class ContactProfileModel {
    var name: String = ""
    var arabicName: String = ""
    var middleName: String = ""
    var surname: String = ""
    var dateOfBirth: String = ""
    var gender: String = ""
    var imageUrl: String = ""
    var taxRegistration: String = ""
    var tradeLicenseNumber: String = ""
    val emails: ArrayList<EmailAPIModel> = arrayListOf()
    val phones: ArrayList<PhoneAPIModel> = arrayListOf()
    val addresses: ArrayList<AddressAPIModel> = arrayListOf()

    /**
     * The contact as it is sent to be saved; the gender goes back as the server's code ("M", "F").
     */
    fun generateContactRequest(): ExpoContactResponse = ExpoContactResponse(
        name = name,
        arabicName = arabicName,
        middleName = middleName,
        surname = surname,
        birthDate = dateOfBirth,
        gender = when (gender.lowercase()) {
            "male", "m" -> "M"
            "female", "f" -> "F"
            else -> gender
        },
        profileImage = imageUrl,
        taxRegistrationNumber = taxRegistration,
        tradeLicenseId = tradeLicenseNumber,
        emails = emails,
        phones = phones,
        addresses = addresses
    )
}
