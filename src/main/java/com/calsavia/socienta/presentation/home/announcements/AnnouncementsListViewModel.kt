package com.calsavia.socienta.presentation.home.announcements

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.AnnouncementResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Loads the customer's announcements for the list screen. Each state (Loading, then the
 * repository's result) is posted once, wrapped in an Event.
 */
@HiltViewModel
class AnnouncementsListViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    val response = MutableLiveData<Event<Resource<ArrayList<AnnouncementResponse>>>>()

    fun fetchAnnouncements() {
        launch {
            response.value = Event(Resource.Loading())
            response.value = Event(dataRepository.getCustomerAnnouncements())
        }
    }
}
