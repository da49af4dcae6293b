package com.calsavia.socienta.presentation.auth.properties

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.PropertiesResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The property picker's state: the loaded properties (result), the load's progress (response),
 * and the property picked last, which the screen hands back to the previous one on
 * SELECT_PROPERTY. The list's adapter (member-injected `adapter`, from AdapterModule) is not
 * written yet.
 */
@HiltViewModel
class PropertiesViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext,
) : ViewModel(), CoroutineScope {

    val result = ArrayList<PropertiesResponse>()
    val actions = MutableLiveData<Event<PropertiesListAction>>()
    val response = MutableLiveData<Event<Resource<ArrayList<PropertiesResponse>>>>()

    var selectedCommunityId: String? = null
    var selectedCommunityName: String? = null
    var selectedCommunityObject: PropertiesResponse? = null

    /**
     * Loads the properties for the list. The list itself (its adapter, and narrowing it to the
     * user's own properties when mine is true) comes with the adapter.
     */
    fun bind(recyclerView: RecyclerView, mine: Boolean, requestType: String?) {
        getProperties(requestType)
    }

    /**
     * Loads every property; on success result holds them. Loading and the outcome are published
     * on response.
     */
    fun getProperties(requestType: String?) {
        response.value = Event(Resource.Loading())
        launch {
            val properties = dataRepository.getProperties()
            if (properties is Resource.Success) {
                result.clear()
                result.addAll(properties.response ?: arrayListOf())
            }
            response.value = Event(properties)
        }
    }
}
