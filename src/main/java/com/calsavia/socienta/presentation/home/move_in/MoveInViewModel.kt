package com.calsavia.socienta.presentation.home.move_in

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
 * Drives the move-in form. The picker fields of the form post their MoveInActions to action; the
 * screen opens the matching picker. shortTermLeasing follows the short-term leasing check box.
 */
@HiltViewModel
class MoveInViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    @Inject
    lateinit var gson: Gson

    val action = MutableLiveData<Event<MoveInActions>>()

    val shortTermLeasing = MutableLiveData<Boolean>()

    fun chooseCommunityClicked() {
        action.value = Event(MoveInActions.SELECT_COMMUNITY)
    }

    fun chooseUnitClicked() {
        action.value = Event(MoveInActions.SELECT_UNIT)
    }

    fun chooseNationalityClicked() {
        action.value = Event(MoveInActions.SELECT_COUNTRY)
    }

    fun chooseMoveInDateClicked() {
        action.value = Event(MoveInActions.SELECT_MOVE_IN_DATE)
    }

    fun chooseMoveOutDateClicked() {
        action.value = Event(MoveInActions.SELECT_MOVE_OUT_DATE)
    }

    fun chooseVaccinationDateClicked() {
        action.value = Event(MoveInActions.SELECT_VACCINATION_DATE)
    }

    fun chooseStartLeasingDateClicked() {
        action.value = Event(MoveInActions.SELECT_START_LEASING_DATE)
    }

    fun chooseEndLeasingDateClicked() {
        action.value = Event(MoveInActions.SELECT_END_LEASING_DATE)
    }
}
