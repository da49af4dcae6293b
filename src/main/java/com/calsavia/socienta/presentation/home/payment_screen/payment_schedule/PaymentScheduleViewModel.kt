/*
 * getSchedule sets Loading on schedule, then launches in the injected coroutineContext and stores
 * the Resource that dataRepository.getPaymentScheduleList returns. Each value is wrapped in a new
 * Event for PaymentScheduleFragment's observer.
 */
package com.calsavia.socienta.presentation.home.payment_screen.payment_schedule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.LeasePaymentScheduleResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Loads the payment schedule of a managed unit's lease. */
@HiltViewModel
class PaymentScheduleViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    val schedule = MutableLiveData<Event<Resource<ArrayList<LeasePaymentScheduleResponse>>>>()

    /**
     * The fragment passes the unit id as leaseId, or an empty string when it has none.
     */
    fun getSchedule(leaseId: String) {
        schedule.value = Event(Resource.Loading())
        launch { schedule.value = Event(dataRepository.getPaymentScheduleList(leaseId)) }
    }
}
