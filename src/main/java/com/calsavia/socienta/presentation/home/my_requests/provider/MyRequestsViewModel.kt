package com.calsavia.socienta.presentation.home.my_requests.provider

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.data.remote.responses.v2.MyRequestsResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.version2.DynamicRequestModel
import com.calsavia.socienta.utils.MyDateFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The view model of the user's requests: the requests filed (classic and dynamic), grouped by the
 * day they were filed, newest first, and the request drafts kept on the device. Both load when it
 * is made. Results are published through LiveData values and states, so the injected
 * coroutineContext must dispatch on the main thread.
 */
@HiltViewModel
class MyRequestsViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    /**
     * One request as the lists show it. The list adapters replace [status] and [type] with their
     * shown labels; [status] is the same value as [requestStatus].
     */
    data class RequestCard(
        var requestStatus: String,
        var requestUnit: String,
        var requestDate: String,
        var requestCommunity: String,
        var type: String,
        var requestBody: RequestResponse?
    ) {
        var status: String
            get() = requestStatus
            set(value) {
                requestStatus = value
            }
    }

    /** One request of the my-requests answer: its type and status, and the request itself. */
    data class RequestCardV2(
        var type: String,
        var status: String,
        var requestBody: MyRequestsResponse.RequestBody?
    )

    /** The requests filed on one day (date as shown, dd-MMM-yyyy). */
    data class Group(
        val date: String,
        val requests: List<RequestCardV2>
    )

    val responseMyRequests = MutableLiveData<Event<Resource<MyRequestsResponse>>>()

    private val _myRequestsListState = MutableStateFlow<List<Group>>(emptyList())
    val myRequestsListState: StateFlow<List<Group>> = _myRequestsListState

    private val _draftRequests = MutableStateFlow<List<DynamicRequestModel>>(emptyList())

    /** The drafts of dynamic requests saved on the device. */
    val draftRequestsMutableLiveData: StateFlow<List<DynamicRequestModel>> = _draftRequests

    /** The list shown: 0 the requests filed, any other value the drafts. */
    val selectedTab: MutableIntState = mutableIntStateOf(0)

    /** True while the requests load. */
    val showRequestsProgress: MutableState<Boolean> = mutableStateOf(false)

    private val requestFinished: MutableState<Boolean> = mutableStateOf(false)

    init {
        getMyRequests()
        launch {
            dataRepository.getAllDraftRequests().collect { _draftRequests.value = it }
        }
    }

    /** True once a load of the requests has ended, well or not. */
    fun isRequestFinished(): MutableState<Boolean> = requestFinished

    /** Loads the requests again; on success myRequestsListState holds them by day. */
    fun getMyRequests() {
        showRequestsProgress.value = true
        responseMyRequests.value = Event(Resource.Loading())
        launch {
            val result = dataRepository.getMyRequests()
            if (result is Resource.Success) _myRequestsListState.value = groupByDate(result.response)
            showRequestsProgress.value = false
            requestFinished.value = true
            responseMyRequests.value = Event(result)
        }
    }

    companion object {
        /**
         * The requests of the answer as cards, grouped by the day they were filed, newest day and
         * newest request first (a request without a date comes last).
         */
        fun groupByDate(response: MyRequestsResponse?): List<Group> =
            (response?.requests ?: arrayListOf())
                .sortedByDescending { it.createdOn ?: "" }
                .groupBy { MyDateFormatter.changeFormat(date = it.createdOn) }
                .map { (date, requests) ->
                    Group(date, requests.map { body ->
                        RequestCardV2(
                            type = body.datav1?.type ?: body.datav2?.requestType ?: "",
                            status = body.datav1?.status ?: body.datav2?.status ?: "",
                            requestBody = body
                        )
                    })
                }
    }
}
