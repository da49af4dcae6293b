/*
 * Subclasses must supply the name parts as nullable values and the contact lists as non-null
 * lists, so an individual with no e-mails holds an empty list.
 */
package com.calsavia.socienta.model.individual

import com.calsavia.socienta.model.contact_utils.addresses.Address
import com.calsavia.socienta.model.contact_utils.emails.Email
import com.calsavia.socienta.model.contact_utils.phones.Phone

/**
 * The personal details every kind of individual has.
 */
abstract class AbstractIndividualInfo {
    abstract var middleName: String?
    abstract var surname: String?
    abstract var emails: List<Email>
    abstract var phones: List<Phone>
    abstract var addresses: List<Address>
}
