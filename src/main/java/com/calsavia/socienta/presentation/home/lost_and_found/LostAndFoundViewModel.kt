/*
 * Runs every lost and found operation the same way. It posts Loading at once, then launches on the
 * injected coroutine context and posts the repository's Resource. Each result is wrapped in an
 * Event so an observer consumes it once. Because LiveData.value is set inside the coroutine, the
 * injected context must run on the main thread.
 */
package com.calsavia.socienta.presentation.home.lost_and_found

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.DeleteRequestResponse
import com.calsavia.socienta.data.remote.requests.LostAndFoundRequest
import com.calsavia.socienta.data.remote.responses.IdResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.LostAndFoundCategory
import com.calsavia.socienta.model.LostAndFoundItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lost and found: the items of the user's communities (searched), an item by id, its categories,
 * reporting a lost or found item and closing one's own.
 */
@HiltViewModel
class LostAndFoundViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    /**
     * Each operation has its own LiveData, so one screen can observe several without mixing their
     * results.
     */
    val items = MutableLiveData<Event<Resource<ArrayList<LostAndFoundItem>>>>()
    val item = MutableLiveData<Event<Resource<LostAndFoundItem>>>()
    val categories = MutableLiveData<Event<Resource<ArrayList<LostAndFoundCategory>>>>()
    val response = MutableLiveData<Event<Resource<IdResponse>>>()
    val statusResponse = MutableLiveData<Event<Resource<DeleteRequestResponse>>>()

    /** The categories last loaded. */
    var categoryList: List<LostAndFoundCategory> = emptyList()
        /**
         * Only getCategories writes the list; a failed load keeps the previous one.
         */
        private set

    fun searchItems() {
        items.value = Event(Resource.Loading())
        // A request with only default fields is sent as the search.
        launch { items.value = Event(dataRepository.postLostAndFoundSearch(LostAndFoundRequest())) }
    }

    fun getItem(id: String) {
        item.value = Event(Resource.Loading())
        launch { item.value = Event(dataRepository.getLostFoundItemById(id)) }
    }

    fun getCategories() {
        categories.value = Event(Resource.Loading())
        launch {
            val result = dataRepository.getLostAndFoundCategories()
            // A Success with a null body becomes an empty list.
            if (result is Resource.Success) categoryList = result.response.orEmpty()
            categories.value = Event(result)
        }
    }

    fun submit(request: LostAndFoundRequest) {
        response.value = Event(Resource.Loading())
        launch { response.value = Event(dataRepository.postLostAndFoundRequest(request)) }
    }

    /** Closes the item (its reporter's). */
    fun closeItem(item: LostAndFoundItem) {
        statusResponse.value = Event(Resource.Loading())
        // A copy with the new status is sent, so the caller's item keeps its old status.
        launch { statusResponse.value = Event(dataRepository.changeLostAndFoundItemStatus(item.copy(status = CLOSED))) }
    }

    companion object {
        /**
         * The items screen also compares against this value to hide the close button.
         */
        const val CLOSED = "closed"
    }
}
