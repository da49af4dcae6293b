package com.calsavia.socienta.presentation.home.fill_resident

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.ContactM
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.documents.DocTemplate
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * View model of the resident / staff member form of a move-in request: looks up the contact of an
 * e-mail (an existing contact fills the form), loads a contact's resident or staff documents, and
 * passes the nationality picker's tap to the screen.
 */
@HiltViewModel
class FillResidentViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    @Inject
    lateinit var gson: Gson

    val action = MutableLiveData<Event<FillResidentActions>>()
    val fetchingContact = MutableLiveData<Event<Resource<ContactM>>>()
    val docs = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()

    /** Opens the countries list for the nationality. */
    fun chooseCountryClicked() {
        action.value = Event(FillResidentActions.SELECT_COUNTRY)
    }

    /** The contact of the e-mail; isNew when there is none yet. */
    fun fetchContactByEmail(email: String) {
        fetchingContact.value = Event(Resource.Loading())
        launch { fetchingContact.value = Event(dataRepository.getContactByEmail(email.trim())) }
    }

    /** The documents of the contact kept under refType (resident or staff). */
    fun getDocs(refType: String, contactId: String) {
        docs.value = Event(Resource.Loading())
        launch { docs.value = Event(dataRepository.searchFile(DocTemplate(refId = contactId, refType = refType))) }
    }
}
