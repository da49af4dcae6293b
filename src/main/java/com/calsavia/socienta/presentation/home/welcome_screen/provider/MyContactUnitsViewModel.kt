package com.calsavia.socienta.presentation.home.welcome_screen.provider

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.ConsolidateStatementRequest
import com.calsavia.socienta.data.remote.requests.SOAPRequest
import com.calsavia.socienta.data.remote.responses.ExpoContactResponse
import com.calsavia.socienta.data.remote.responses.UnitResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.utils.PreferenceManager
import com.calsavia.socienta.utils.user_management.ContactManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The units of every contact the signed-in person has (owned and rented, with balances and
 * leases), the current contact, and the statements of units (one unit's, or the consolidated one
 * of the owned units) as PDF files. The units load once when it is made. Results are published
 * through LiveData values, so the injected coroutineContext must dispatch on the main thread.
 */
@HiltViewModel
class MyContactUnitsViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    /** The current contact, as fetchContact got it. */
    val contactResponse = MutableLiveData<Event<Resource<ExpoContactResponse>>>()

    private val _contactUnitsListState = MutableStateFlow<Resource<ArrayList<UnitResponse>>?>(null)

    /** The state of the last units load: Loading, then its one outcome; null before any load. */
    val contactUnitsListState: StateFlow<Resource<ArrayList<UnitResponse>>?> = _contactUnitsListState

    private val _myUnitsListState = MutableStateFlow<List<UnitResponse>>(emptyList())

    /** The units of all contacts, as last loaded. */
    val myUnitsListState: StateFlow<List<UnitResponse>> = _myUnitsListState

    /** Units loads whose outcome the home's units row has not taken yet (it counts them down). */
    val pendingRequests: MutableIntState = mutableIntStateOf(0)

    /** The my-units tab shown: 0 owned, 1 rented. */
    val selectedTab: MutableIntState = mutableIntStateOf(0)

    val soaPdfResponse = MutableLiveData<Event<Resource<File>?>>()
    val consolidatedStatementResponse = MutableLiveData<Event<Resource<File>?>>()

    init {
        getUnitsForAllContacts()
    }

    /** Fetches the current contact again and keeps it in ContactManager. */
    fun fetchContact() {
        val contactId = ContactManager.getCurrentContact()?.contactResponse?.id
        contactResponse.value = Event(Resource.Loading())
        launch {
            val result = dataRepository.getContact(contactId ?: "")
            if (result is Resource.Success) {
                ContactManager.getCurrentContact()?.updateContact(result.response)
            }
            contactResponse.value = Event(result)
        }
    }

    /**
     * Loads the units of every available contact. The outcome is Success with all of them when
     * every contact's call succeeded, else the first failure (the units that came are kept).
     */
    fun getUnitsForAllContacts() {
        val contactIds = ContactManager.getAvailableContacts().mapNotNull { it.contactResponse?.id }
            .ifEmpty { listOfNotNull(ContactManager.getCurrentContact()?.contactResponse?.id) }
            .distinct()
        pendingRequests.intValue++
        _contactUnitsListState.value = Resource.Loading()
        launch {
            val units = arrayListOf<UnitResponse>()
            var failure: Resource<ArrayList<UnitResponse>>? = null
            contactIds.forEach { id ->
                val result = dataRepository.fetchUnits(id)
                if (result is Resource.Success) units.addAll(result.response ?: arrayListOf())
                else if (failure == null) failure = result
            }
            _myUnitsListState.value = units
            _contactUnitsListState.value = failure ?: Resource.Success(units)
        }
    }

    /** The statement of a unit, with or without the history from before the contact held it. */
    fun downloadItem(unit: UnitResponse, includeHistory: Boolean) {
        val request = SOAPRequest(
            unit = unit.unit,
            contact = PreferenceManager.getInstance().getString("CONTACT_ID", ""),
            includeHistory = includeHistory
        )
        soaPdfResponse.value = Event(Resource.Loading())
        launch {
            soaPdfResponse.value = Event(dataRepository.downloadSOAPdf(request))
        }
    }

    /** One statement of all the units the current contact owns. */
    fun downloadConsolidateStatement() {
        val request = ConsolidateStatementRequest(
            contact = PreferenceManager.getInstance().getString("CONTACT_ID", "")
        )
        consolidatedStatementResponse.value = Event(Resource.Loading())
        launch {
            consolidatedStatementResponse.value =
                Event(dataRepository.downloadConsolidateStatementPdfFile(request))
        }
    }
}
