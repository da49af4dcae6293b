package com.calsavia.socienta.presentation.home.become_landlord

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Drives the become-a-landlord form. Each button and picker of the form posts its
 * BecomeLandLordRequestActions to action.
 */
@HiltViewModel
class BecomeLandLordRequestViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    val action = MutableLiveData<Event<BecomeLandLordRequestActions>>()

    fun chooseCommunityClicked() {
        action.value = Event(BecomeLandLordRequestActions.SELECT_COMMUNITY)
    }

    fun chooseUnitClicked() {
        action.value = Event(BecomeLandLordRequestActions.SELECT_UNIT)
    }

    fun onTitleDeedDateSelected() {
        action.value = Event(BecomeLandLordRequestActions.SELECT_TITLE_DEED_DATE)
    }

    fun onSubmit() {
        action.value = Event(BecomeLandLordRequestActions.SUBMIT)
    }

    fun onDelete() {
        action.value = Event(BecomeLandLordRequestActions.DELETE_REQUEST)
    }
}
