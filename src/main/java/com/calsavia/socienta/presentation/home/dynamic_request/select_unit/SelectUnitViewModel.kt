package com.calsavia.socienta.presentation.home.dynamic_request.select_unit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.v2.UnitsAvailability
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.Unit
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The units of a property group for the unit picker; loading and the outcome are published on
 * propertyGroupUnits.
 */
@HiltViewModel
class SelectUnitViewModel @Inject constructor(
    private val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext,
) : ViewModel(), CoroutineScope {

    val propertyGroupUnits = MutableLiveData<Event<Resource<ArrayList<Unit>>>>()

    /** The group's units (its availability carries no field the app reads). */
    fun fetchPropertyGroupUnits(propertyGroupId: String, unitsAvailability: UnitsAvailability) {
        propertyGroupUnits.value = Event(Resource.Loading())
        launch {
            propertyGroupUnits.value = Event(dataRepository.getAllUnitsByCommunityId(propertyGroupId))
        }
    }
}
