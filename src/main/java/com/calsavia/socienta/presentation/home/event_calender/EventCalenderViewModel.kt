package com.calsavia.socienta.presentation.home.event_calender

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.CancelEventCalendarBookingRequest
import com.calsavia.socienta.data.remote.requests.EventCalendarBookingRequest
import com.calsavia.socienta.data.remote.responses.CancelEventBooking
import com.calsavia.socienta.data.remote.responses.EventCalendarBookingResponse
import com.calsavia.socienta.data.remote.responses.EventsCalenderResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Backs the event calendar, the event preview and the cancel screen: the community's events
 * (eventCalenderResponse, then eventsListState once the screen has sorted them), seat booking,
 * the ticket download (a PDF file) and the cancellation of a booking with its reason. Each call
 * posts Loading, then the repository's result, wrapped in an Event. selectedTab is the All (0) /
 * My events (1) tab.
 */
@HiltViewModel
class EventCalenderViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    val eventCalenderResponse = MutableLiveData<Event<Resource<ArrayList<EventsCalenderResponse>>>>()

    private val _eventsListState = MutableStateFlow<List<EventsCalenderResponse>>(emptyList())
    val eventsListState: StateFlow<List<EventsCalenderResponse>> = _eventsListState

    val selectedTab: MutableIntState = mutableIntStateOf(0)

    val responseBookEventCalenderSeat = MutableLiveData<Event<Resource<EventCalendarBookingResponse>>>()
    val downloadTicketResponse = MutableLiveData<Event<Resource<File>>>()
    val cancelEventCalendarBooking = MutableLiveData<Event<Resource<CancelEventBooking>>>()

    fun getEventCalender() {
        eventCalenderResponse.value = Event(Resource.Loading())
        launch {
            eventCalenderResponse.value = Event(dataRepository.getEventsListByCommunnity())
        }
    }

    fun updateEventsList(list: ArrayList<EventsCalenderResponse>) {
        _eventsListState.value = list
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

    fun downloadTicket(event: EventsCalenderResponse) {
        downloadTicketResponse.value = Event(Resource.Loading())
        launch {
            downloadTicketResponse.value = Event(dataRepository.downloadEventCalenderTicket(event))
        }
    }

    /** Cancels the signed-in contact's booking of the event, giving the reason. */
    fun cancelEventCalendarBooking(event: EventsCalenderResponse, reason: String) {
        cancelEventCalendarBooking.value = Event(Resource.Loading())
        launch {
            cancelEventCalendarBooking.value = Event(
                dataRepository.cancelEventCalendarBooking(
                    CancelEventCalendarBookingRequest(event.eventCalendarId, reason)
                )
            )
        }
    }
}
