package com.calsavia.socienta.presentation.home.access_card

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.AccessCardModel
import com.calsavia.socienta.model.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Drives the access card form. The pickers of the form post their AccessCardActions to action; the
 * screen opens the matching picker.
 */
@HiltViewModel
class AccessCardViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    val action = MutableLiveData<Event<AccessCardActions>>()

    /**
     * The form the request was last submitted or deleted from. The validation, upload and request
     * calls come with the access card screen.
     */
    var model: AccessCardModel? = null

    fun chooseCommunityClicked() {
        action.value = Event(AccessCardActions.SELECT_COMMUNITY)
    }

    fun chooseUnitClicked() {
        action.value = Event(AccessCardActions.SELECT_UNIT)
    }

    fun choosePassportOrVisaFile() {
        action.value = Event(AccessCardActions.SELECT_PASSPORT_OR_VISA)
    }

    fun chooseVisaORIdFile() {
        action.value = Event(AccessCardActions.SELECT_VISA_OR_ID)
    }

    fun chooseEmiratesIdFile() {
        action.value = Event(AccessCardActions.SELECT_EMIRATES_ID)
    }

    fun chooseTitleDeedFile() {
        action.value = Event(AccessCardActions.SELECT_TITLE_DEED)
    }

    fun chooseTenancyContract() {
        action.value = Event(AccessCardActions.SELECT_TENANCY_CONTRACT)
    }

    fun chooseEjariRegistration() {
        action.value = Event(AccessCardActions.SELECT_EJARI_REGISTRATION)
    }

    fun chooseNOCContract() {
        action.value = Event(AccessCardActions.SELECT_NOC)
    }

    fun onSubmit(model: AccessCardModel) {
        this.model = model
    }

    fun onDelete(model: AccessCardModel) {
        this.model = model
    }
}
