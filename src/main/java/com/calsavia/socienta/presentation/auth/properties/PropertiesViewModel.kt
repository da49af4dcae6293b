package com.calsavia.socienta.presentation.auth.properties

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.PropertiesResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.data.requests.MyUnitsRequests
import com.calsavia.socienta.model.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The property picker's state: the loaded properties (result), the load's progress (response),
 * the list's adapter, and the property picked last, which the screen hands back to the previous
 * one on SELECT_PROPERTY.
 */
@HiltViewModel
class PropertiesViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext,
) : ViewModel(), CoroutineScope {

    @Inject
    lateinit var adapter: PropertiesAdapter

    val result = ArrayList<PropertiesResponse>()
    val actions = MutableLiveData<Event<PropertiesListAction>>()
    val response = MutableLiveData<Event<Resource<ArrayList<PropertiesResponse>>>>()

    var selectedCommunityId: String? = null
    var selectedCommunityName: String? = null
    var selectedCommunityObject: PropertiesResponse? = null

    /** With mine, only the properties in the user's own communities are listed. */
    private var mine = false

    /**
     * Loads the properties for the list; a tapped property becomes the selected one and
     * SELECT_PROPERTY is posted.
     */
    fun bind(recyclerView: RecyclerView, mine: Boolean, requestType: String?) {
        this.mine = mine
        adapter.onPropertyClicked = { property ->
            selectedCommunityId = property.id
            selectedCommunityName = property.name
            selectedCommunityObject = property
            actions.value = Event(PropertiesListAction.SELECT_PROPERTY)
        }
        getProperties(requestType)
    }

    /**
     * Loads every property; on success result holds them, ordered by community name, and the list
     * shows them. Loading and the outcome are published on response.
     */
    fun getProperties(requestType: String?) {
        response.value = Event(Resource.Loading())
        launch {
            val properties = dataRepository.getProperties()
            if (properties is Resource.Success) {
                result.clear()
                result.addAll((properties.response ?: arrayListOf()).filter {
                    !mine || MyUnitsRequests.communitiesMap.containsKey(it.communityM?.id)
                })
                result.sortBy { it.community_name }
                adapter.submitList(result)
            }
            response.value = Event(properties)
        }
    }
}
