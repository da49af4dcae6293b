package com.calsavia.socienta.presentation.home.my_requests.provider

import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.data.repository.DataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * The view model of the user's requests.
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
}
