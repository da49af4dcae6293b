package com.calsavia.socienta.presentation.home.remote_barrier

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.RemoteBarrierModel
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Drives the remote barrier form. The pickers of the form post their RemoteBarrierActions to
 * action; the screen opens the matching picker.
 */
@HiltViewModel
class RemoteBarrierViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {
    @Inject
    lateinit var gson: Gson

    val action = MutableLiveData<Event<RemoteBarrierActions>>()

    /**
     * The form the screen works on. The validation, upload and request calls come with the remote
     * barrier screen.
     */
    var model: RemoteBarrierModel? = null

    fun chooseCommunityClicked() {
        action.value = Event(RemoteBarrierActions.SELECT_COMMUNITY)
    }

    fun chooseUnitClicked() {
        action.value = Event(RemoteBarrierActions.SELECT_UNIT)
    }

    fun chooseVehicleNumberClicked() {
        action.value = Event(RemoteBarrierActions.SELECT_CAR_NUMBER)
    }

    fun choosePassportOrVisaFile() {
        action.value = Event(RemoteBarrierActions.SELECT_PASSPORT)
    }

    fun chooseVisaFile() {
        action.value = Event(RemoteBarrierActions.SELECT_VISA)
    }

    fun chooseIdFile() {
        action.value = Event(RemoteBarrierActions.SELECT_ID)
    }

    fun chooseTitleDeedFile() {
        action.value = Event(RemoteBarrierActions.SELECT_TITLE_DEED)
    }

    fun chooseTenancyContract() {
        action.value = Event(RemoteBarrierActions.SELECT_TENANCY_CONTRACT)
    }

    fun chooseNOCFile() {
        action.value = Event(RemoteBarrierActions.SELECT_NOC)
    }

    fun onSubmit(model: RemoteBarrierModel) {
        this.model = model
    }

    fun onDelete(model: RemoteBarrierModel) {
        this.model = model
    }
}
