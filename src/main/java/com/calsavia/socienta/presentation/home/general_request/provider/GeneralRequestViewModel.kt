package com.calsavia.socienta.presentation.home.general_request.provider

import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.GeneralRequestModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Drives the general request form. The validation, upload and edit calls come with the general
 * request screen.
 */
@HiltViewModel
class GeneralRequestViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    /**
     * The form last handed in for an edit.
     */
    var model: GeneralRequestModel? = null

    fun onEdit(model: GeneralRequestModel) {
        this.model = model
    }
}
