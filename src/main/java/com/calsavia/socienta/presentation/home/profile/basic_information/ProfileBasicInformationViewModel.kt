/*
 * Runs contact update and account deletion in coroutines on the injected context. Each operation
 * reports to its own LiveData, wrapped in Event: first Loading, then the repository's result
 * unchanged. A successful update also refreshes the shared ContactManager.currentContact, so other
 * readers see the edited data. The values are set directly rather than posted, so the injected
 * context must dispatch on the main thread.
 */
package com.calsavia.socienta.presentation.home.profile.basic_information

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.ExpoContactResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.ContactProfileModel
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.utils.user_management.ContactManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileBasicInformationViewModel @Inject constructor(
    val dataRepository: DataRepository, override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    // Update Contact
    val updateResponse = MutableLiveData<Event<Resource<ExpoContactResponse>>>()
    fun updateProfile(model: ContactProfileModel) {
        launch {
            // With no current contact, the id falls back to an empty string and the edit request
            // is still sent.
            val id = ContactManager.currentContact?.contactResponse?.id ?: ""
            updateResponse.value = Event(Resource.Loading())
            val contactRequest = model.generateContactRequest()
            val response = dataRepository.editContact(id, contactRequest)
            // Only Success changes the cached contact, and it assumes Success carries a non-null
            // response.
            when (response) {
                is Resource.Success -> ContactManager.currentContact?.updateContact(response.response!!)
                is Resource.DataError, is Resource.Exception, is Resource.Loading -> {}
            }
            // This is set after the cache update, so observers that read ContactManager see the
            // edited contact.
            updateResponse.value = Event(response)
        }
    }

    val deleteMyAccountResponse = MutableLiveData<Event<Resource<Any>>>()
    fun deleteMyAccount(contactId: String) {
        launch {
            // Deletion changes no cached state here. Clearing the current contact is left to
            // whoever observes the result.
            deleteMyAccountResponse.value = Event(Resource.Loading())
            val response = dataRepository.deleteContact(contactId)
            deleteMyAccountResponse.value = Event(response)
        }
    }
}
