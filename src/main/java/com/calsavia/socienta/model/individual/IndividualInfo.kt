/*
 * Holds one person's details: first name, birth date and gender are fixed at construction, and the
 * rest can be set afterwards. toString joins every field into one text.
 */
package com.calsavia.socienta.model.individual

import android.util.Log.i
import com.calsavia.socienta.model.Gender
import com.calsavia.socienta.model.contact_utils.addresses.Address
import com.calsavia.socienta.model.contact_utils.emails.Email
import com.calsavia.socienta.model.contact_utils.phones.Phone
import java.util.Date

class IndividualInfo(
     val firstName: String,
     val dateOfBirth: Date,
    private val gender: Gender
) : AbstractIndividualInfo() {
    var id: String? = null
    var uae = false
    override var middleName: String? = null
    override var surname: String? = null
    override var emails: List<Email> = ArrayList()
    override var phones: List<Phone> = ArrayList()
    override var addresses: List<Address> = ArrayList()
    private val Tag = "IndividualInfo"
    override fun toString(): String {
        // Null fields print as null, and the lists print in brackets through their own toString.
        return "ID: " + id + "UAE Resident: " + uae + "First Name: " + firstName + "Middle Name: " + middleName + "Surname: " + surname + "Date of birth: " + dateOfBirth + "Gender: " + gender + "Emails: " + emails + "Phones: " + phones + "Addresses: " + addresses
    }

    /**
     * Runs during construction, after the property initializers above, so the settable fields log
     * their starting values: uae is false, middle name and surname are null, and the three lists
     * are empty.
     */
    init {
        i(Tag, "UAE Resident: $uae")
        i(Tag, "FirstName: $firstName")
        i(Tag, "MiddleName: $middleName")
        i(Tag, "Surname: $surname")
        i(Tag, "Gender: " + gender.name)
        i(Tag, "DoB: $dateOfBirth")
        i(Tag, "Emails: $emails")
        i(Tag, "Phones: $phones")
        i(Tag, "Addresses: $addresses")
    }
}
