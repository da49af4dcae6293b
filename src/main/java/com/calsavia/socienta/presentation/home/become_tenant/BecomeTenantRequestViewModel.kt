package com.calsavia.socienta.presentation.home.become_tenant

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Drives the become-a-tenant form. Each button and picker of the form posts its
 * BecomeTenantRequestActions to action.
 */
@HiltViewModel
class BecomeTenantRequestViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    val action = MutableLiveData<Event<BecomeTenantRequestActions>>()

    fun chooseCommunityClicked() {
        action.value = Event(BecomeTenantRequestActions.SELECT_COMMUNITY)
    }

    fun chooseUnitClicked() {
        action.value = Event(BecomeTenantRequestActions.SELECT_UNIT)
    }

    fun onTenancyDatePickerClicked() {
        action.value = Event(BecomeTenantRequestActions.SELECT_TENANCY_DATE)
    }

    fun onSubmit() {
        action.value = Event(BecomeTenantRequestActions.SUBMIT)
    }

    fun onDeleteRequestClicked() {
        action.value = Event(BecomeTenantRequestActions.DELETE_REQUEST)
    }
}
