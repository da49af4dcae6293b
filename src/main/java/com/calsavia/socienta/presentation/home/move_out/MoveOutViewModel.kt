package com.calsavia.socienta.presentation.home.move_out

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.MoveOutModel
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Drives the move-out form. Each button and picker of the form posts its MoveOutActions to action.
 * moveFromMyOwnUnit follows the "moving to a unit I own" box both ways.
 */
@HiltViewModel
class MoveOutViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {
    @Inject
    lateinit var gson: Gson

    val action = MutableLiveData<Event<MoveOutActions>>()
    val moveFromMyOwnUnit = MutableLiveData(false)

    /**
     * The form last submitted or deleted.
     */
    var model: MoveOutModel? = null

    fun chooseCommunityClicked() {
        action.value = Event(MoveOutActions.SELECT_COMMUNITY)
    }

    fun chooseUnitClicked() {
        action.value = Event(MoveOutActions.SELECT_UNIT)
    }

    fun onDatePicker() {
        action.value = Event(MoveOutActions.SELECT_MOVE_OUT_DATE)
    }

    fun onSubmit(model: MoveOutModel) {
        this.model = model
        action.value = Event(MoveOutActions.SUBMIT)
    }

    fun onDelete(model: MoveOutModel) {
        this.model = model
        action.value = Event(MoveOutActions.DELETE_REQUEST)
    }
}
