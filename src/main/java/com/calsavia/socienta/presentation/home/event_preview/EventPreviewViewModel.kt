package com.calsavia.socienta.presentation.home.event_preview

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
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Backs the event preview: the layout's buttons call the on*Clicked functions, which post an
 * action for the fragment, change the seat count, book the chosen seats or ask for the cancel
 * reason. cancelRequest cancels the booking with the reason the fragment put on the event.
 */
@HiltViewModel
class EventPreviewViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    private var item: EventsCalenderResponse? = null

    /** The seats the user has booked, or is about to book. */
    var currentBookedSeats = 0
        private set

    val actions = MutableLiveData<Event<EventPreviewActions>>()
    val changedBookedSeats = MutableLiveData<Event<Int>>()
    val response = MutableLiveData<Event<Resource<EventCalendarBookingResponse>>>()
    val cancelEventCalendarBooking = MutableLiveData<Event<Resource<CancelEventBooking>>>()

    fun setItem(item: EventsCalenderResponse) {
        this.item = item
        currentBookedSeats = item.bookedSeatsNumber ?: 0
    }

    fun onCloseClicked() {
        actions.value = Event(EventPreviewActions.CLOSE)
    }

    fun onCancelClicked() {
        actions.value = Event(EventPreviewActions.CANCEL_CLICKED)
    }

    /** One more seat, up to the seats the event has left. */
    fun onAddSeatClicked() {
        val remaining = item?.remainingSeatsNumber
        if (remaining == null || currentBookedSeats < remaining) {
            currentBookedSeats++
            changedBookedSeats.value = Event(currentBookedSeats)
        }
        actions.value = Event(EventPreviewActions.ADD_SEAT)
    }

    fun onDecreaseSeatClicked() {
        if (currentBookedSeats > 0) {
            currentBookedSeats--
            changedBookedSeats.value = Event(currentBookedSeats)
        }
        actions.value = Event(EventPreviewActions.DECREASE_SEAT)
    }

    /** Books the chosen seats; with none chosen the fragment is told to ask for some. */
    fun onSubmitClicked() {
        if (currentBookedSeats == 0) {
            actions.value = Event(EventPreviewActions.EMPTY_SEATS)
            return
        }
        actions.value = Event(EventPreviewActions.SUBMIT)
        val request = EventCalendarBookingRequest(item?.eventCalendarId, currentBookedSeats)
        launch {
            response.value = Event(Resource.Loading())
            response.value = Event(dataRepository.postEventCalendarBooking(request))
        }
    }

    fun cancelRequest() {
        val request = CancelEventCalendarBookingRequest(item?.eventCalendarId, item?.reasonCancel)
        launch {
            cancelEventCalendarBooking.value = Event(Resource.Loading())
            cancelEventCalendarBooking.value = Event(dataRepository.cancelEventCalendarBooking(request))
        }
    }
}
