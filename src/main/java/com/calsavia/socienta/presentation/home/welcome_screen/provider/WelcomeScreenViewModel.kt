package com.calsavia.socienta.presentation.home.welcome_screen.provider

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.EventCalendarBookingRequest
import com.calsavia.socienta.data.remote.responses.AnnouncementResponse
import com.calsavia.socienta.data.remote.responses.EventCalendarBookingResponse
import com.calsavia.socienta.data.remote.responses.EventsCalenderResponse
import com.calsavia.socienta.data.remote.responses.MyUnitsResponse
import com.calsavia.socienta.data.remote.responses.NotificationCountResponse
import com.calsavia.socienta.data.remote.responses.v2.AvailableRequestsResponse
import com.calsavia.socienta.data.remote.responses.v2.MyRequestsResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.data.requests.MyUnitsRequests
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.presentation.home.my_requests.provider.MyRequestsViewModel
import com.calsavia.socienta.utils.PreferenceManager
import com.calsavia.socienta.utils.user_management.ContactManager
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The home screen's view model: the signed-in person's communities (all of them and those of the
 * current client), the unread-notification count, the announcements and the events of the
 * dashboard, and seat booking. Everything loads once when it is made and again on refreshStatus.
 * Results are published through LiveData values, so the injected coroutineContext must dispatch
 * on the main thread.
 */
@HiltViewModel
class WelcomeScreenViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    @Inject
    lateinit var gson: Gson

    /** The communities (with their units) of every contact of the signed-in e-mail. */
    val response = MutableLiveData<Event<Resource<ArrayList<MyUnitsResponse>>>>()

    private val _myUnitsListState = MutableStateFlow<List<MyUnitsResponse>>(emptyList())
    val myUnitsListState: StateFlow<List<MyUnitsResponse>> = _myUnitsListState

    private val _myClientUnitsListState = MutableStateFlow<List<MyUnitsResponse>>(emptyList())

    /** The communities of myUnitsListState that belong to the current client. */
    val myClientUnitsListState: StateFlow<List<MyUnitsResponse>> = _myClientUnitsListState

    private val _notificationCountState = MutableStateFlow<NotificationCountResponse?>(null)

    /** The unread-notification count; null until the first answer. */
    val notificationCountState: StateFlow<NotificationCountResponse?> = _notificationCountState

    val responseAnnouncements = MutableLiveData<Event<Resource<ArrayList<AnnouncementResponse>>>>()
    private val _announcementsListState = MutableStateFlow<List<AnnouncementResponse>>(emptyList())
    val announcementsListState: StateFlow<List<AnnouncementResponse>> = _announcementsListState

    val responseEvents = MutableLiveData<Event<Resource<ArrayList<EventsCalenderResponse>>>>()
    private val _eventsCalenderListState = MutableStateFlow<List<EventsCalenderResponse>>(emptyList())
    val eventsCalenderListState: StateFlow<List<EventsCalenderResponse>> = _eventsCalenderListState

    val responseBookEventCalenderSeat = MutableLiveData<Event<Resource<EventCalendarBookingResponse>>>()

    /** The request type whose button was chosen on the request pager (onXSelected). */
    val actions = MutableLiveData<Event<RequestType>>()

    init {
        refreshStatus()
    }

    /** Loads again the communities, the notification count, the announcements and the events. */
    fun refreshStatus() {
        fetchMyUnits()
        fetchNotificationCount()
        fetchAnnouncements()
        fetchEventsCalender()
    }

    private fun fetchMyUnits() {
        val email = PreferenceManager.getInstance().getString("EMAIL", "")
        val contactId = PreferenceManager.getInstance().getString("CONTACT_ID", "")
        MyUnitsRequests(response, dataRepository, coroutineContext)
            .updateMyUnits(email.ifBlank { contactId })
    }

    private fun fetchNotificationCount() {
        launch {
            val result = dataRepository.getNotificationCount()
            if (result is Resource.Success) _notificationCountState.value = result.response
        }
    }

    private fun fetchAnnouncements() {
        responseAnnouncements.value = Event(Resource.Loading())
        launch {
            responseAnnouncements.value = Event(dataRepository.getCustomerAnnouncements())
        }
    }

    fun fetchEventsCalender() {
        responseEvents.value = Event(Resource.Loading())
        launch {
            responseEvents.value = Event(dataRepository.getEventsListByCommunnity())
        }
    }

    fun updateUnitsList(list: ArrayList<MyUnitsResponse>) {
        _myUnitsListState.value = list
        updateClientUnitsList()
    }

    /**
     * Keeps in myClientUnitsListState the communities of the current client: the CLIENT_ID
     * preference, else the current contact's client.
     */
    fun updateClientUnitsList() {
        val client = PreferenceManager.getInstance().getString("CLIENT_ID", "").ifBlank {
            ContactManager.getCurrentContact()?.contactResponse?.client
        }
        _myClientUnitsListState.value = _myUnitsListState.value.filter { it.clientId == client }
    }

    /** After the drawer switched the client: its communities, then everything loaded again. */
    fun performClientSwitch() {
        updateClientUnitsList()
        refreshStatus()
    }

    fun updateAnnouncementsList(list: ArrayList<AnnouncementResponse>) {
        _announcementsListState.value = list
    }

    fun updateEventsCalenderList(list: ArrayList<EventsCalenderResponse>) {
        _eventsCalenderListState.value = list
    }

    /** Books one seat of the event for the signed-in contact. */
    fun bookEventCalenderSeat(event: EventsCalenderResponse) {
        responseBookEventCalenderSeat.value = Event(Resource.Loading())
        launch {
            responseBookEventCalenderSeat.value = Event(
                dataRepository.postEventCalendarBooking(
                    EventCalendarBookingRequest(eventCalendarId = event.eventCalendarId, bookedSeatsNumber = 1)
                )
            )
        }
    }

    /** Whether the proof-of-payment button still carries its "new" badge (until first opened). */
    fun isNewProofOfPayment(): Boolean =
        PreferenceManager.getInstance().getBoolean(NEW_PROOF_OF_PAYMENT, true)

    fun setIsNewProofOfPayment(value: Boolean) {
        PreferenceManager.getInstance().putBoolean(NEW_PROOF_OF_PAYMENT, value)
    }

    fun onUnitViewingSelected() = select(RequestType.VIEW_UNIT)
    fun onMoveInSelected() = select(RequestType.MOVE_IN)
    fun onMoveOutSelected() = select(RequestType.MOVE_OUT)
    fun onAccessCardSelected() = select(RequestType.ACCESS_CARD)
    fun onBarrierRemoteSelected() = select(RequestType.REMOTE_BARRIER)
    fun onMaintenanceSelected() = select(RequestType.MAINTENANCE_REQUEST)
    fun onLostAndFoundSelected() = select(RequestType.LOST_FOUND)
    fun onWorkPermitSelected() = select(RequestType.WORK_PERMIT)
    fun onGeneralRequestSelected() = select(RequestType.GENERAL_REQUEST)
    fun onVisitorPassSelected() = select(RequestType.VISITOR)
    fun onFacilityBookingSelected() = select(RequestType.FACILITY_BOOKING)
    fun onProofPaymentSelected() = select(RequestType.PROOF_OF_PAYMENT)

    private fun select(type: RequestType) {
        actions.value = Event(type)
    }

    // The requests tab: the user's requests by day and the dynamic request types offered.

    /** The last answer of getMyRequests. */
    val responseRequests = MutableLiveData<Event<Resource<MyRequestsResponse>>>()

    private val _myRequestsListState = MutableStateFlow<List<MyRequestsViewModel.Group>>(emptyList())

    /** The user's requests, grouped by the day they were filed, newest first. */
    val myRequestsListState: StateFlow<List<MyRequestsViewModel.Group>> = _myRequestsListState

    /** True while the requests load. */
    val showRequestsProgress: MutableState<Boolean> = mutableStateOf(false)

    /** True once a load of the requests has ended, well or not. */
    val isRequestFinished: MutableState<Boolean> = mutableStateOf(false)

    /** The last answer of getAvailableRequests. */
    val responseAvailableRequests = MutableLiveData<Event<Resource<AvailableRequestsResponse>>>()

    private val _responseAvailableRequestsState = MutableStateFlow<AvailableRequestsResponse?>(null)

    /** The dynamic request types offered, as the requests tab last took them. */
    val responseAvailableRequestsState: StateFlow<AvailableRequestsResponse?> = _responseAvailableRequestsState

    init {
        getMyRequests()
        getAvailableRequests()
    }

    /** Loads the user's requests again; on success myRequestsListState holds them by day. */
    fun getMyRequests() {
        showRequestsProgress.value = true
        responseRequests.value = Event(Resource.Loading())
        launch {
            val result = dataRepository.getMyRequests()
            if (result is Resource.Success) {
                _myRequestsListState.value = MyRequestsViewModel.groupByDate(result.response)
            }
            showRequestsProgress.value = false
            isRequestFinished.value = true
            responseRequests.value = Event(result)
        }
    }

    /** Loads the dynamic request types the user may file. */
    fun getAvailableRequests() {
        responseAvailableRequests.value = Event(Resource.Loading())
        launch {
            responseAvailableRequests.value = Event(dataRepository.getAvailableRequests())
        }
    }

    fun updateResponseAvailableRequests(response: AvailableRequestsResponse) {
        _responseAvailableRequestsState.value = response
    }

    private companion object {
        const val NEW_PROOF_OF_PAYMENT = "IS_NEW_PROOF_OF_PAYMENT"
    }
}
