package com.calsavia.socienta.presentation.home.become_landlord

import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.BecomeLandlordRequestModel
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.presentation.home.move_in.UnitRequestViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * Drives the become-a-landlord form: a unit the contact owns and wants to be registered for, with
 * the title deed's date (UnitRequestViewModel does the rest).
 */
@HiltViewModel
class BecomeLandLordRequestViewModel @Inject constructor(
    dataRepository: DataRepository,
    coroutineContext: CoroutineContext
) : UnitRequestViewModel(dataRepository, coroutineContext, RequestType.BECOME_LANDLORD) {

    val model = BecomeLandlordRequestModel()
    override var communityName by model::communityName
    override var unitNum by model::unitNum
    override var date by model::titleDeedDateSTR
    override var agree by model::agree
    override val dateKey = "titleDeedDate"

    fun onTitleDeedDateSelected() = onDatePicker()
}
