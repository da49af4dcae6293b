package com.calsavia.socienta.presentation.home.payment_screen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * The pay screen's view model: the layout's links and pay button post their action once each.
 */
@HiltViewModel
class PayViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    @Inject
    lateinit var gson: Gson

    val actions = MutableLiveData<Event<PayActions>>()

    fun onTermsAndConditionsClicked() {
        actions.value = Event(PayActions.TERMS_AND_CONDITIONS)
    }

    fun onPrivacyPolicyClicked() {
        actions.value = Event(PayActions.PRIVACY_POLICY)
    }

    fun onRefundPolicyClicked() {
        actions.value = Event(PayActions.REFUND_POLICY)
    }

    fun onContactUsClicked() {
        actions.value = Event(PayActions.CONTACT_US)
    }

    fun onAboutUsClicked() {
        actions.value = Event(PayActions.ABOUT_US)
    }

    fun onPayClicked() {
        actions.value = Event(PayActions.PAY_CLICKED)
    }
}
