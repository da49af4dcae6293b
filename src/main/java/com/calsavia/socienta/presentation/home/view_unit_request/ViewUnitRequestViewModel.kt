package com.calsavia.socienta.presentation.home.view_unit_request

import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.repository.DataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Drives the unit viewing request form. Editing and deleting the request go through the request
 * calls that come with the unit viewing screen.
 */
@HiltViewModel
class ViewUnitRequestViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    fun onEdit() {
    }

    fun onDelete() {
    }
}
