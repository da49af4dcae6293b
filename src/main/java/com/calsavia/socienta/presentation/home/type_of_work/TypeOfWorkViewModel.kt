package com.calsavia.socienta.presentation.home.type_of_work

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.WorkPermitTypeResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * View model of the type-of-work picker: loads the types of work a work permit can be asked for
 * and publishes the load's progress and outcome on response.
 */
@HiltViewModel
class TypeOfWorkViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    val response = MutableLiveData<Event<Resource<ArrayList<WorkPermitTypeResponse>>>>()

    fun fetchTypeOfWork() {
        response.value = Event(Resource.Loading())
        launch { response.value = Event(dataRepository.getWorkPermitType()) }
    }
}
