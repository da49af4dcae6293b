package com.calsavia.socienta.presentation.home.select_unit_community

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Drives the community and unit picker shown before a request. The two fields post their
 * SelectUnitActions to action; the screen opens the matching picker.
 */
@HiltViewModel
class SelectUnitCommunityViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    val action = MutableLiveData<Event<SelectUnitActions>>()

    fun chooseCommunityClicked() {
        action.value = Event(SelectUnitActions.SELECT_PROPERTY)
    }

    fun chooseUnitClicked() {
        action.value = Event(SelectUnitActions.SELECT_UNIT)
    }
}
