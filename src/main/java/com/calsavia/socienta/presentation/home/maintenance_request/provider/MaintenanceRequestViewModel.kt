package com.calsavia.socienta.presentation.home.maintenance_request.provider

import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.MaintenanceRequestModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Drives the maintenance request form. The validation, upload, edit and delete calls come with the
 * maintenance request screen.
 */
@HiltViewModel
class MaintenanceRequestViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    /**
     * The form last handed in for an edit.
     */
    var model: MaintenanceRequestModel? = null

    fun onEdit(model: MaintenanceRequestModel) {
        this.model = model
    }

    fun onDelete() {
    }
}
