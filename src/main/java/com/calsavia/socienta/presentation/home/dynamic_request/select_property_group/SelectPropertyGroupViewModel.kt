package com.calsavia.socienta.presentation.home.dynamic_request.select_property_group

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.PropertiesResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.data.requests.MyUnitsRequests
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.version2.AvailableRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The property groups a dynamic request type can be filed in: the properties whose group
 * (communityM.id) the AvailableRequest enables, one per group; with mine, only the groups of the
 * user's own communities. Loading and the outcome are published on response, the groups on result.
 */
@HiltViewModel
class SelectPropertyGroupViewModel @Inject constructor(
    private val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext,
) : ViewModel(), CoroutineScope {

    val response = MutableLiveData<Event<Resource<ArrayList<PropertiesResponse>>>>()

    private val groups = MutableStateFlow<List<PropertiesResponse>>(emptyList())
    val result: StateFlow<List<PropertiesResponse>> = groups

    fun getPropertyGroups(mine: Boolean, request: AvailableRequest) {
        response.value = Event(Resource.Loading())
        launch {
            val properties = dataRepository.getProperties()
            if (properties is Resource.Success) {
                val enabled = request.availablePropertyGroups.orEmpty()
                    .filter { it.enabled == true }.map { it.propertyGroupId }
                val list = ArrayList((properties.response ?: arrayListOf()).filter {
                    it.communityM?.id in enabled &&
                        (!mine || MyUnitsRequests.communitiesMap.containsKey(it.communityM?.id))
                }.distinctBy { it.communityM?.id })
                groups.value = list
                response.value = Event(Resource.Success(list))
            } else {
                response.value = Event(properties)
            }
        }
    }
}
