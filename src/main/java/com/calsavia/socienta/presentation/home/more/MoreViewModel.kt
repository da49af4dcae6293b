package com.calsavia.socienta.presentation.home.more

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.PostFCMRequest
import com.calsavia.socienta.data.remote.responses.PostFCMResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The More tab's sign-out: this device's Firebase messaging token is unregistered for the user,
 * and the outcome is posted on responseSignOut (the screen then clears the session). The injected
 * coroutineContext must dispatch on the main thread, as the LiveData is set from it.
 */
@HiltViewModel
class MoreViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    val responseSignOut = MutableLiveData<Event<Resource<PostFCMResponse>>>()

    fun signOut() {
        responseSignOut.value = Event(Resource.Loading())
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                responseSignOut.value = Event(
                    Resource.Exception(task.exception?.message ?: "Couldn't fetch token from FB")
                )
            }
        }.addOnSuccessListener { token ->
            launch {
                responseSignOut.value = Event(dataRepository.unregisterFCM(PostFCMRequest(token)))
            }
        }
    }
}
