/*
 * Builds a new visitor request as JSON and posts it. On success it loads the stored request by the
 * returned id, so the screen gets its reference number.
 */
package com.calsavia.socienta.presentation.home.visitor_pass

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.RequestStatus
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.utils.PreferenceManager
import com.google.gson.JsonObject
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Sends a visitor pass: a request of type visitor on a unit with the visitor's name, the day of
 * the visit and remarks; answers the request as stored (with its number) for the confirmation.
 */
@HiltViewModel
class VisitorPassViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    val response = MutableLiveData<Event<Resource<RequestResponse>>>()

    fun submit(community: String, unit: String, visitorName: String, visitDate: String, remarks: String) {
        // Posted synchronously before the coroutine starts, so the screen disables its button at
        // once.
        response.value = Event(Resource.Loading())
        launch {
            val sent = dataRepository.postRequest(JsonObject().apply {
                // A fresh random id on every call, so submitting twice creates two requests.
                addProperty("id", UUID.randomUUID().toString())
                addProperty("type", RequestType.VISITOR.typeName)
                addProperty("status", RequestStatus.NEW.status)
                // Uses the contact id saved in preferences, or an empty string when none is
                // stored.
                addProperty("contact", PreferenceManager.getInstance().getString("CONTACT_ID", ""))
                addProperty("community", community)
                addProperty("unit", unit)
                add("requestDetails", JsonObject().apply {
                    addProperty("visitorName", visitorName)
                    addProperty("visitDate", visitDate)
                    addProperty("remarks", remarks)
                })
            })
            // On success, the screen sees the result of the second lookup, whether it succeeds or
            // fails; the id falls back to "" when the post returned none. A failed post is passed
            // on unchanged, only retyped.
            @Suppress("UNCHECKED_CAST")
            response.value = Event(
                if (sent is Resource.Success) dataRepository.getMyRequestById(sent.response.id ?: "")
                else sent as Resource<RequestResponse>
            )
        }
    }
}
