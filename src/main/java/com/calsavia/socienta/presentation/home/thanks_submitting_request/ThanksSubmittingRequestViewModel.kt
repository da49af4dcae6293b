/*
 * Loads one submitted request by id and publishes each stage of that load into response as an
 * Event. The thank-you fragment observes response and shows the reference number or a retry
 * message.
 */
package com.calsavia.socienta.presentation.home.thanks_submitting_request

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@HiltViewModel
class ThanksSubmittingRequestViewModel @Inject constructor(val dataRepository: DataRepository, override val coroutineContext: CoroutineContext) : ViewModel(), CoroutineScope {

    val response = MutableLiveData<Event<Resource<RequestResponse>>>()

    fun getRequestById(id:String) {
        launch {
            // Loading is posted before the repository call, so observers see that a load has
            // started.
            response.setValue(Event(Resource.Loading()))

            when (val serviceResponses = dataRepository.getMyRequestById(id)) {
                is Resource.Success -> {
                    // A new Success is wrapped around the cast response body instead of passing
                    // the repository's Resource on.
                    response.value = Event(Resource.Success(serviceResponses.response as RequestResponse))
                }
                is Resource.Loading -> {
                    response.value = Event(Resource.Loading())
                }
                is Resource.DataError -> {
                    LogInstrumentation.i(this::class.java.simpleName, "Data Error: ${(serviceResponses.response as ErrorManager).error}")
                    response.setValue((Event(Resource.DataError(serviceResponses.response))))
                }
                is Resource.Exception -> {
                    LogInstrumentation.i(this::class.java.simpleName, "Exception: ${serviceResponses.response.toString()}")
                    // The exception payload is turned into its string form before it is sent on.
                    response.setValue((Event(Resource.Exception(serviceResponses.response.toString()))))
                }
            }
        }
    }
}
