package com.calsavia.socienta.presentation.home.facilities_booking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.DeleteRequestResponse
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.data.remote.responses.facility.CommunityFacilitiesResponse
import com.calsavia.socienta.data.remote.responses.facility.FacilityDatesResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.FacilityModel
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.presentation.home.move_in.requestJson
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * View model of the facility booking screen: the facilities of the community (or building) chosen
 * before it, the days the picked facility can be booked with their free hours, and the booking
 * itself (book, change, cancel).
 */
@HiltViewModel
class FacilitiesBookingViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    val facilitiesBookingValidation = MutableLiveData<Event<FacilitiesBookingValidation>>()
    val facilitiesBookingAction = MutableLiveData<Event<FacilitiesBookingAction>>()
    val communityFacilitiesResponse = MutableLiveData<Event<Resource<ArrayList<CommunityFacilitiesResponse>>>>()
    val facilitiesDatesResponse = MutableLiveData<Event<Resource<ArrayList<FacilityDatesResponse>>>>()
    val postBookingsResponse = MutableLiveData<Event<Resource<RequestResponse>>>()
    val editBookingRequestResponse = MutableLiveData<Event<Resource<RequestResponse>>>()
    val deleteBookingsResponse = MutableLiveData<Event<Resource<DeleteRequestResponse>>>()

    var communityId: String = ""
    var buildingId: String = ""

    /** The booking the screen works on (the same instance the screen's pickers fill). */
    var model = FacilityModel()

    var selectedFacility: CommunityFacilitiesResponse? = null
    var selectedDate: FacilityDatesResponse? = null

    /** The hours picked: their label and their start and end. */
    var availableHours: String = ""
    var from: String = ""
    var to: String = ""

    /** The bookable facilities of the building chosen, or of the community. */
    fun chooseFacilityClicked() {
        val id = buildingId.ifBlank { model.buildingId.orEmpty() }.ifBlank { communityId }
        communityFacilitiesResponse.value = Event(Resource.Loading())
        launch { communityFacilitiesResponse.value = Event(dataRepository.communityFacilities(id)) }
    }

    /** The days the picked facility can be booked, with their free hours. */
    fun getAvailableDate() {
        val facilityId = selectedFacility?.id ?: model.facilityId ?: return
        facilitiesDatesResponse.value = Event(Resource.Loading())
        launch { facilitiesDatesResponse.value = Event(dataRepository.facilitiesDates(facilityId)) }
    }

    /** Books the facility on the picked day and hours. */
    fun onSubmit() {
        if (!isValid()) return
        postBookingsResponse.value = Event(Resource.Loading())
        launch { postBookingsResponse.value = Event(dataRepository.postBookingRequest(bookingJson(null))) }
    }

    /** Moves the booking to the picked facility, day and hours; it keeps its number. */
    fun onEdit() {
        if (!isValid()) return
        val id = model.id ?: return
        editBookingRequestResponse.value = Event(Resource.Loading())
        launch {
            val number = (dataRepository.getMyRequestById(id) as? Resource.Success)?.response
                ?.requestDetails?.get("number")?.takeUnless { it.isJsonNull }?.asString
            editBookingRequestResponse.value = Event(dataRepository.editRequest(id, bookingJson(number)))
        }
    }

    fun onDelete() {
        val id = model.id ?: return
        deleteBookingsResponse.value = Event(Resource.Loading())
        launch { deleteBookingsResponse.value = Event(dataRepository.deleteRequest(id)) }
    }

    /** Posts what is missing: the facility, the day, then the hours. */
    private fun isValid(): Boolean {
        val missing = when {
            model.facilityId.isNullOrBlank() -> FacilitiesBookingValidation.FACILITY_REQUIRED
            model.facilityDate == null -> FacilitiesBookingValidation.DATE_REQUIRED
            model.timeResponse == null || model.hourIndex < 0 -> FacilitiesBookingValidation.AVAILABILITY_REQUIRED
            else -> return true
        }
        facilitiesBookingValidation.value = Event(missing)
        return false
    }

    /** The booking as the server takes it: the facility, the day (yyyyMMdd) and the hours. */
    private fun bookingJson(number: String?): JsonObject {
        val details = JsonObject().apply {
            addProperty("facilityName", model.facilityName)
            addProperty("date", model.facilityDate?.date)
            addProperty("startHour", model.startHour)
            addProperty("endHour", model.endHour)
            addProperty("duration", model.duration)
            number?.let { addProperty("number", it) }
        }
        val community = communityId.ifBlank { model.communityId.orEmpty() }
        return requestJson(model.id ?: UUID.randomUUID().toString(), RequestType.FACILITY_BOOKING.typeName, community, null, details).apply {
            add("facilityM", JsonObject().apply { addProperty("id", model.facilityId) })
            buildingId.ifBlank { model.buildingId.orEmpty() }.takeIf { it.isNotBlank() }?.let { building ->
                add("buildingM", JsonObject().apply { addProperty("id", building) })
            }
        }
    }
}
