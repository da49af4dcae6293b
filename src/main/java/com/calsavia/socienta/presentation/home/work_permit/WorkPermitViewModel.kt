package com.calsavia.socienta.presentation.home.work_permit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Drives the work permit form. The picker fields of the form post their WorkPermitActions to
 * action; the screen opens the matching picker.
 */
@HiltViewModel
class WorkPermitViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    @Inject
    lateinit var gson: Gson

    val action = MutableLiveData<Event<WorkPermitActions>>()

    fun chooseCommunityClicked() {
        action.value = Event(WorkPermitActions.SELECT_COMMUNITY)
    }

    fun chooseUnitClicked() {
        action.value = Event(WorkPermitActions.SELECT_UNIT)
    }

    fun chooseTypeOfWorkClicked() {
        action.value = Event(WorkPermitActions.SELECT_TYPE_OF_WORK)
    }

    fun chooseCategoryOfWorkClicked() {
        action.value = Event(WorkPermitActions.SELECT_CATEGORY_OF_WORK)
    }

    fun chooseDurationOfWorksClicked() {
        action.value = Event(WorkPermitActions.SELECT_DURATION_OF_WORKS)
    }

    fun chooseFromDateClicked() {
        action.value = Event(WorkPermitActions.SELECT_FROM_DATE)
    }

    fun chooseToDateClicked() {
        action.value = Event(WorkPermitActions.SELECT_TO__DATE)
    }

    fun chooseTradeLicenceDateClicked() {
        action.value = Event(WorkPermitActions.SELECT_TRADE_LICENCE_DATE)
    }
}
