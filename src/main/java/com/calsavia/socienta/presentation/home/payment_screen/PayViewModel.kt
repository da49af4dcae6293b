package com.calsavia.socienta.presentation.home.payment_screen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.AmazonAuthenticationRequest
import com.calsavia.socienta.data.remote.requests.CreatePaymentRequest
import com.calsavia.socienta.data.remote.requests.GetIssuersRequest
import com.calsavia.socienta.data.remote.requests.PaymentAuthenticationRequest
import com.calsavia.socienta.data.remote.responses.AmazonAuthenticationResponse
import com.calsavia.socienta.data.remote.responses.CreatePaymentResponse
import com.calsavia.socienta.data.remote.responses.IssuersResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.PayModel
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The pay screen's view model: the layout's links and pay button post their action once each (the
 * pay button only once the form is valid); it creates the payment, asks for its payment SDK token
 * and loads the card issuers that offer installments. Each call answers on its own LiveData, and
 * the screen starts the next step.
 */
@HiltViewModel
class PayViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    @Inject
    lateinit var gson: Gson

    /** The screen's form; the screen hands in the one its layout is bound to. */
    var model: PayModel = PayModel()

    /** The payment last created (its id is the payment's merchant reference). */
    var payRequest: CreatePaymentRequest = CreatePaymentRequest()
        private set

    val actions = MutableLiveData<Event<PayActions>>()
    val validationResponse = MutableLiveData<Event<PayValidation>>()
    val payResponse = MutableLiveData<Event<Resource<CreatePaymentResponse>>>()
    /** Observed by the screen like sdkTokenResponse; no step of this screen asks for a tokenization. */
    val tokenizationResponse = MutableLiveData<Event<Resource<AmazonAuthenticationResponse>>>()
    val sdkTokenResponse = MutableLiveData<Event<Resource<AmazonAuthenticationResponse>>>()
    val responseIssuers = MutableLiveData<Event<Resource<ArrayList<IssuersResponse>>>>()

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

    /**
     * Checks the form; PAY_CLICKED follows only when it is valid. A direct payment drops the issuer
     * and plan chosen for installments before.
     */
    fun onPayClicked() {
        if (model.isInstallment != true) model.apply { issuerCode = null; planCode = null; installments = null }
        if (isValid()) actions.value = Event(PayActions.PAY_CLICKED)
    }

    /**
     * Clears the errors shown, then posts what is missing: an amount (none, or not a number), the
     * agreement to all three policies, or with installments the issuer (bank) and its plan.
     */
    private fun isValid(): Boolean {
        validationResponse.value = Event(PayValidation.REMOVE_ERRORS)
        val missing = when {
            model.amount?.toDoubleOrNull() == null -> PayValidation.EMPTY_AMOUNT
            !(model.agreeTC && model.agreePP && model.agreeRP) -> PayValidation.NOT_AGREED
            model.isInstallment == true && model.issuerCode == null -> PayValidation.ISSUER_REQUIRED
            model.isInstallment == true && model.planCode == null -> PayValidation.PLAN_REQUIRED
            else -> return true
        }
        validationResponse.value = Event(missing)
        return false
    }

    /**
     * The gateway fields of an SDK token request for this device: the community's merchant
     * identifier and access code and the chosen issuer and plan; merchant_reference is the id of
     * the payment created (none before).
     */
    @Suppress("UNUSED_PARAMETER")
    fun getTokenizationRequest(deviceId: String, response: CreatePaymentResponse?): AmazonAuthenticationRequest =
        AmazonAuthenticationRequest(
            access_code = model.paymentProcessing?.definition?.accessCode,
            merchant_identifier = model.paymentProcessing?.definition?.merchantIdentifier,
            merchant_reference = payRequest.id,
            language = "en",
            service_command = "SDK_TOKEN",
            device_id = deviceId,
            issuerCode = model.issuerCode,
            planCode = model.planCode
        )

    /** Creates the payment of the form's unit, with the gateway values the server signs. */
    fun pay(request: AmazonAuthenticationRequest) {
        payRequest = model.getRequest(request)
        payResponse.value = Event(Resource.Loading())
        launch { payResponse.value = Event(dataRepository.createPaymentForMobile(payRequest)) }
    }

    /** Asks for the payment SDK token of the payment created. */
    fun sdkTokenPayment(request: PaymentAuthenticationRequest) {
        sdkTokenResponse.value = Event(Resource.Loading())
        launch { sdkTokenResponse.value = Event(dataRepository.getSDKTokenForMobile(request)) }
    }

    /** The card issuers that offer installment plans for the amount, with their plans. */
    fun getIssuers(request: GetIssuersRequest) {
        responseIssuers.value = Event(Resource.Loading())
        launch { responseIssuers.value = Event(dataRepository.getIssuers(request)) }
    }
}
