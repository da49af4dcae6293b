/*
 * Loads the notifications list for NotificationsFragment. getNotifications first sets Loading on
 * notificationsResponse, then launches a coroutine in the injected coroutineContext that stores
 * whatever Resource dataRepository.getNotifications returns. Each value is wrapped in a new Event,
 * which the fragment reads through getContentIfNotHandled.
 */
package com.calsavia.socienta.presentation.home.notifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.Notifications
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The signed-in user's notifications; each load posts Loading and then the outcome on
 * notificationsResponse.
 */
@HiltViewModel
class NotificationsViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    val notificationsResponse = MutableLiveData<Event<Resource<List<Notifications>>>>()

    fun getNotifications() {
        // Set before launch, so the fragment's progress bar turns visible before the request
        // starts.
        notificationsResponse.value = Event(Resource.Loading())
        launch {
            notificationsResponse.value = Event(dataRepository.getNotifications())
        }
    }
}
