package com.calsavia.socienta.presentation.home.become_tenant

import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.BecomeTenantRequestModel
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.presentation.home.move_in.UnitRequestViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * Drives the become-a-tenant form: a unit the contact rents and wants to be registered for, with
 * the tenancy's date (UnitRequestViewModel does the rest).
 */
@HiltViewModel
class BecomeTenantRequestViewModel @Inject constructor(
    dataRepository: DataRepository,
    coroutineContext: CoroutineContext
) : UnitRequestViewModel(dataRepository, coroutineContext, RequestType.BECOME_TENANT) {

    val model = BecomeTenantRequestModel()
    override var communityName by model::communityName
    override var unitNum by model::unitNum
    override var date by model::tenancyDate
    override var agree by model::agree
    override val dateKey = "tenancyDate"

    fun onTenancyDatePickerClicked() = onDatePicker()

    fun onDeleteRequestClicked() = onDelete()
}
