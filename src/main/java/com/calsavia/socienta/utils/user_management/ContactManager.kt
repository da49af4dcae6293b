/*
 * Holds the session's contacts, the chosen current contact and the known clients in one in-memory
 * ContactManager kept by the companion. Every entry point is a companion function or property that
 * reads or changes that object. Contacts arrive through addContact, and setCurrentContactByClient
 * then picks the one tied to a client and saves its id and names through PreferenceManager.
 * refreshInstance swaps in an empty manager, which drops all three pieces of state at once.
 */
package com.calsavia.socienta.utils.user_management

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.calsavia.socienta.data.remote.responses.ClientInfo
import com.calsavia.socienta.utils.PreferenceManager

@Instrumented
class ContactManager {
    companion object {
        private var instance: ContactManager = ContactManager()
        /**
         * Replaces a stored contact that has the same contactResponse id. For example, with ids
         * [a, b] stored, adding a new b removes the old b and appends the new one, giving [a,
         * b-new]. Only the first match is removed. When isMainContact is true, the added contact
         * also becomes the current contact.
         */
        fun addContact(contact: ContactInfo, isMainContact: Boolean) {
            instance.availableContacts.filter {
                it.contactResponse.id == contact.contactResponse.id
            }.also {
                if (it.isNotEmpty()) {
                    instance.availableContacts.remove(it.first())
                }
            }
            instance.availableContacts.add(contact)
            if (isMainContact) {
                instance.currentContact = contact
            }
        }

        /**
         * Returns the stored list itself, so any change the caller makes alters the manager's
         * state.
         */
        fun getAvailableClients(): ArrayList<ClientInfo> {
            return instance.availableClients
        }

        fun setAvailableClients(clientInfo: ArrayList<ClientInfo>) {
            instance.availableClients = clientInfo
        }

        /**
         * Clears the list in place, which also empties any list that was earlier passed to
         * setAvailableClients.
         */
        fun clearAvailableClients() {
            instance.availableClients.clear()
        }

        fun getCurrentContact(): ContactInfo? {
            return instance.currentContact
        }

        /** Also read as ContactManager.currentContact, availableContacts and availableClients. */
        val currentContact: ContactInfo? @JvmName("currentContact") get() = instance.currentContact
        val availableContacts: ArrayList<ContactInfo> @JvmName("availableContacts") get() = instance.availableContacts
        val availableClients: ArrayList<ClientInfo> @JvmName("availableClients") get() = instance.availableClients

        fun getAvailableContacts(): ArrayList<ContactInfo> {
            return instance.availableContacts
        }

        fun setCurrentContactByClient(client: String) {
            // Before matching, fills a contact's client and clientName from its clientInfo
            // whenever either field is null or blank, and overwrites both.
            instance.availableContacts.forEach {
                val contactClient = it.contactResponse.client
                val clientName = it.contactResponse.clientName
                if (contactClient.isNullOrBlank() || clientName.isNullOrBlank()) {
                    it.contactResponse.client = it.clientInfo?.id
                    it.contactResponse.clientName = it.clientInfo?.name
                }
                LogInstrumentation.d("TAG", "setCurrentContactByClient SYR: ${it.clientInfo} - ${it.contactResponse}")
            }
            val availableContact = instance.availableContacts.firstOrNull {
                it.clientInfo?.id == client
            }
            LogInstrumentation.d("TAG", "setCurrentContactByClient MTN: current client-contact = $client" +
                    " - ${availableContact?.contactResponse ?: availableContact}")
            // When no contact's clientInfo id equals client, nothing changes, so the current
            // contact and the stored preferences keep their old values. A null contact id leaves
            // CONTACT_ID untouched, but the names are still written, with null names saved as
            // empty strings.
            availableContact?.let {
                it.contactResponse.id?.let { id ->
                    PreferenceManager.getInstance()
                        .putString("CONTACT_ID", id)
                }
                instance.currentContact = it
                PreferenceManager.getInstance()
                    .putString("FIRST_NAME", it.contactResponse.name ?: "")
                PreferenceManager.getInstance()
                    .putString("LAST_NAME", it.contactResponse.surname ?: "")
            }
        }

        fun refreshInstance() {
            LogInstrumentation.i("ContactManager", "Refresh Manager ...")
            instance = ContactManager()
        }
    }

    private var currentContact: ContactInfo? = null
    private var availableContacts: ArrayList<ContactInfo> = arrayListOf()
    private var availableClients: ArrayList<ClientInfo> = arrayListOf()
    init {
        LogInstrumentation.i("ContactManager", "Initiating")
        LogInstrumentation.i("ContactManager", "Current ContactInfo: ${currentContact?.contactStatus}")
        LogInstrumentation.i("ContactManager", "Current Available Contacts: ${availableContacts.size}")
    }

}
