/*
 * Keeps two separate views of the announcements. announcementsResponse carries one-shot load
 * results. announcementsListState holds the list the screen actually shows. A load never changes
 * announcementsListState; only a call to updateAnnouncementList does. So the screen decides what,
 * and in what order, ends up in the list after each Success.
 */
package com.calsavia.socienta.presentation.home.announcements_new

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Backs the announcements screen: getAnnouncements posts Loading, then the customer's
 * announcements, on announcementsResponse; the screen sorts them and puts them in
 * announcementsListState through updateAnnouncementList. selectedTab is the Active (0) / Past (1)
 * tab.
 */
@HiltViewModel
class AnnouncementsViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    val announcementsResponse = MutableLiveData<Event<Resource<ArrayList<AnnouncementResponse>>>>()

    private val _announcementsListState = MutableStateFlow<List<AnnouncementResponse>>(emptyList())
    val announcementsListState: StateFlow<List<AnnouncementResponse>> = _announcementsListState

    /**
     * This is Compose state, so composables reading intValue recompose when the tab changes. It
     * starts at 0, and nothing here keeps it within range.
     */
    val selectedTab: MutableIntState = mutableIntStateOf(0)

    fun getAnnouncements() {
        // Loading is posted before the coroutine is started, so an observer sees it before the
        // repository call begins.
        announcementsResponse.value = Event(Resource.Loading())
        launch {
            announcementsResponse.value = Event(dataRepository.getCustomerAnnouncements())
        }
    }

    /**
     * Replaces the whole list. The StateFlow emits to collectors only when the new list is not
     * equal to the current one.
     */
    fun updateAnnouncementList(list: ArrayList<AnnouncementResponse>) {
        _announcementsListState.value = list
    }
}
