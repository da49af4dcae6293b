/*
 * Drives a payment screen: it copies a PaymentAO from the arguments into a PayModel that the
 * layout binding and PayViewModel share, and lets the user choose between the current balance and
 * another amount, between direct payment and installments, and accept the policies. A confirmed
 * payment goes through viewModel.pay and then sdkTokenPayment. Each successful response is caught
 * by a LiveData observer that starts the next step, until collectRequestMap builds a FortRequest
 * for CCPaymentActivity, or a failure page opens when no SDK token came back. Choosing
 * installments loads issuers into a dropdown and their plans into plansAdapter, and plan clicks
 * come back through onItemClicked.
 */
package com.calsavia.socienta.presentation.home.payment_screen

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.payfort.fortpaymentsdk.FortSdk
import com.payfort.fortpaymentsdk.callbacks.FortCallBackManager
import com.payfort.fortpaymentsdk.callbacks.PayFortCallback
import com.payfort.fortpaymentsdk.domain.model.FortRequest
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.AmazonAuthenticationRequest
import com.calsavia.socienta.data.remote.requests.GetIssuersRequest
import com.calsavia.socienta.data.remote.requests.PaymentAuthenticationRequest
import com.calsavia.socienta.data.remote.responses.AmazonAuthenticationResponse
import com.calsavia.socienta.data.remote.responses.CreatePaymentResponse
import com.calsavia.socienta.data.remote.responses.IssuersResponse
import com.calsavia.socienta.databinding.FragmentPayBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.PayModel
import com.calsavia.socienta.model.PaymentAO
import com.calsavia.socienta.model.PlanDetails
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.number_procedures.NumberEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.short_text_procedures.ShortTextEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import com.calsavia.socienta.presentation.home.payment_screen.cc_failure.CCResponseFailureActivity
import com.calsavia.socienta.presentation.home.payment_screen.cc_payment.CCPaymentActivity
import com.calsavia.socienta.utils.PreferenceManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Fragment for the payment form. It is also the plans adapter's item listener, so the installment
 * plan the user picks is stored here until the confirmation dialog copies it into the model.
 */
@Instrumented
@AndroidEntryPoint(RetryFragment::class)
class PayFragment : Hilt_PayFragment(), InstallmentPlansAdapter.ItemListener {
    lateinit var binding: FragmentPayBinding
    val viewModel: PayViewModel by viewModels()
    /**
     * Single PayModel instance, handed to both the binding and the view model in onCreateView, so
     * values the layout writes, values this fragment writes and values the view model reads all
     * live in one object.
     */
    val model: PayModel = PayModel()
    /**
     * Last request built by collectRequestMap, overwritten on every successful token response
     * before it is passed to CCPaymentActivity.
     */
    private var fortRequest: FortRequest? = null
    /**
     * Launcher for CCPaymentActivity, registered in onAttach; openCCPaymentActivity does nothing
     * while it is still null.
     */
    private var onPaymentCompleteListener: ActivityResultLauncher<Intent>? = null
    /**
     * Tokenization request from the view model, rebuilt when the user confirms and again after a
     * successful pay response; collectRequestMap reads its language, issuer code and plan code.
     */
    var request = AmazonAuthenticationRequest()
    var deviceId: String = ""
        private set
    /**
     * Checkout host picked in alterArguments from the payload's purchase URL and handed to
     * CCPaymentActivity; it stays empty if no payload arrived.
     */
    private var environment: String = ""
    /**
     * Reused issuer query, first filled from the arguments and refilled when the other-amount
     * field loses focus; its amount is in hundredths, as a Double string.
     */
    private val getIssuersRequest = GetIssuersRequest()
    private var fortCallback: FortCallBackManager? = null
    /**
     * Balance from the payload (0.0 if absent), used for the current-balance option and to warn
     * when the entered amount is larger.
     */
    private var unitBalance = 0.0
    private var selectedIssuer: IssuersResponse? = null
    private var selectedPlanDetails: PlanDetails? = null

    /**
     * Injected by Hilt; setViews attaches it to the plans list, and setIssuersSpinnerAdapter
     * clears or fills it.
     */
    @Inject
    lateinit var plansAdapter: InstallmentPlansAdapter
    lateinit var callback: PayFortCallback

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must come first: setUp writes into binding views, and setViews and setObservers attach
        // listeners to them.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pay, container, false)
        binding.model = model
        binding.viewModel = viewModel
        // Gives the view model the same model the binding uses, before any argument values are
        // copied in.
        viewModel.model = model
        setUp()
        // Runs after setUp so that the amount field starts from the amount that alterArguments put
        // into the model.
        setViews()
        setObservers()
        return binding.root
    }

    private fun setUp() {
        alterArguments(arguments)
        // The callback manager only receives activity results forwarded from onActivityResult.
        fortCallback = FortCallBackManager.Factory.create()
        // Device id from the payment SDK, reused for the tokenization request, the SDK token
        // request and the extras sent to CCPaymentActivity.
        deviceId = FortSdk.getDeviceId(requireActivity())
        LogInstrumentation.d("DeviceId ", deviceId)
        callback = object : PayFortCallback {
            override fun startLoading() {
            }

            override fun onSuccess(
                requestParamsMap: Map<String, Any>,
                fortResponseMap: Map<String, Any>,
            ) {
            }

            override fun onFailure(
                requestParamsMap: Map<String, Any>,
                fortResponseMap: Map<String, Any>,
            ) {
            }
        }
    }

    /**
     * Copies the "DAO" PaymentAO from the arguments into the model and the issuer request; with no
     * arguments or no payload nothing is set, and amount and environment keep their defaults.
     */
    private fun alterArguments(arguments: Bundle?) {
        arguments?.let { bundle ->
            bundle.getParcelable<PaymentAO>("DAO")?.let { payload ->
                payload.communityName?.let {
                    model.communityName = it
                    // Writes to a bound view, so the binding has to be inflated before this runs.
                    binding.propertyValue.setText(it)
                }
                payload.unit?.let {
                    model.unit = it
                }
                payload.unitName?.let {
                    model.unitName = it
                }
                // An exact string match against one fixed purchase URL picks the first checkout
                // host; any other or missing URL picks the second.
                environment =
                    if (payload.amazonPaymentServicesURLs?.purchaseURL == "https://paymentservices.payfort.com/FortAPI/paymentApi") {
                        "https://checkout.payfort.com"
                    } else {
                        "https://sbcheckout.payfort.com"
                    }
                payload.landlord?.let {
                    model.landlord = it
                }
                payload.community?.let {
                    model.community = it
                }
                payload.paymentPolicies?.let {
                    model.paymentPolicies = it
                }
                payload.paymentProcessing?.let {
                    model.paymentProcessing = it
                }
                // A missing amount becomes the string "0.0" in the model and 0.0 for the balance,
                // which later makes PAY_CLICKED refuse to pay.
                model.amount = payload.amount?.toString() ?: "0.0"
                unitBalance = payload.amount ?: 0.0
                binding.currentBalanceRadioButton.text =
                    getString(R.string.current_balance) + " " + unitBalance.toString()
                getIssuersRequest.currency ="AED"
                getIssuersRequest.community = payload.community
                getIssuersRequest.accessCode = payload.paymentProcessing?.definition?.accessCode
                getIssuersRequest.merchantIdentifier =
                    payload.paymentProcessing?.definition?.merchantIdentifier
                // The issuer query takes hundredths without rounding, so an amount of 150.5 is
                // sent as "15050.0".
                val currentAmount = (payload.amount ?: 0.0) * 100
                getIssuersRequest.amount = currentAmount.toString()
            }
        }
    }

    private fun setViews() {
        plansAdapter.setListener(this)
        binding.recyclerPlans.adapter = plansAdapter
        // Shapes the amount input with its hint and title and starts it from model.amount, which
        // is why alterArguments must run first.
        NumberEditTextOverFlowTitleProcedures(
            binding.paymentAmountInput,
            getString(R.string.enter_the_amount),
            true,
            model.amount,
            getString(R.string.amount)
        ).shape()
        ShortTextEditTextOverFlowTitleProcedures(
            binding.cardNameInput,
            getString(R.string.enter_card_name),
            true,
            null,
            getString(R.string.name)
        ).shape()
        binding.cardNumberField.addTextChangedListener(FourDigitCardFormatWatcher())
        // Adds the slash as the expiry date is typed: "123" becomes "12/3". At "12/" the third
        // character is already a slash, so deleting back over it leaves "12" alone.
        binding.dateField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Inserts the separator between month and year of the expiry date
                if (s.length == 3 && s[2] != '/') {
                    s.insert(2, "/")
                }
            }
        })
        // Only acts when direct pay is not already selected: it drops the chosen plan, marks the
        // payment as not installment and hides the issuer section.
        binding.lytCheckDirectPay.setOnClickListener {
            if (!binding.directPayCheckBox.isChecked) {
                selectedPlanDetails = null
                model.isInstallment = false
                binding.directPayCheckBox.isChecked = true
                binding.paymentInstallmentsCheckBox.isChecked = false
                binding.titleDirectPay.setBackgroundResource(R.drawable.bg_outline)
                binding.titlePaymentInstallments.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.my_light_gray_1
                    )
                )
                binding.lytIssuers.visibility = View.GONE
            }
        }
        // Each switch to installments fetches issuers again with whatever getIssuersRequest holds
        // at that moment.
        binding.lytCheckPayInstallments.setOnClickListener {
            if (!binding.paymentInstallmentsCheckBox.isChecked) {
                model.isInstallment = true
                binding.paymentInstallmentsCheckBox.isChecked = true
                binding.directPayCheckBox.isChecked = false
                binding.titlePaymentInstallments.setBackgroundResource(R.drawable.bg_outline)
                binding.titleDirectPay.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.my_light_gray_1
                    )
                )
                binding.lytIssuers.visibility = View.VISIBLE
                viewModel.getIssuers(getIssuersRequest)
            }
        }
    }

    private fun setObservers() {
        // Keeps the issuer query in step with a typed amount: with both "other amount" and
        // installments chosen, leaving the field resends it.
        binding.paymentAmountInput.templateEditText.setOnFocusChangeListener { v, hasFocus ->
            val toggle = binding.paymentInstallmentsCheckBox.isChecked
            val otherAmount = binding.otherAmountRadioButton.isChecked
            // Rebuilds and sends the issuer request only when focus leaves the field with both
            // "other amount" and installments chosen.
            if (!hasFocus && otherAmount && toggle) {
                getIssuersRequest.currency ="AED"
                getIssuersRequest.community = model.community
                getIssuersRequest.accessCode = model.paymentProcessing?.definition?.accessCode
                getIssuersRequest.merchantIdentifier =
                    model.paymentProcessing?.definition?.merchantIdentifier
                // An empty amount leaves the previous query amount in place; "250" becomes
                // "25000.0".
                if (!model.amount.isNullOrEmpty()) {
                    val currentAmount = (model.amount?.toDouble() ?: 0.0) * 100
                    getIssuersRequest.amount = currentAmount.toString()

                }
                viewModel.getIssuers(getIssuersRequest)
            }
        }
        // Choosing another amount shows the input and clears both the field and model.amount, so
        // the user has to type a new value.
        binding.otherAmountRadioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.paymentAmountInput.root.visibility = View.VISIBLE
                binding.paymentAmountInput.templateEditText.setText("")
                model.amount = ""
            }
        }
        // Choosing the current balance hides the input and restores the amount, e.g. a balance of
        // 500.0 gives "500.0".
        binding.currentBalanceRadioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.paymentAmountInput.root.visibility = View.GONE
                model.amount = unitBalance.toString()
            }
        }
        // A click on "agree all" copies its state to the three policy boxes. Setting isChecked
        // from code fires only their checked-change listeners, not this click listener, so the
        // cascade runs once.
        binding.agreeAllCheckBox.setOnClickListener {
            val isChecked = binding.agreeAllCheckBox.isChecked
            model.agreeAll = isChecked
            binding.agreeTcCheckBox.isChecked = isChecked
            binding.agreePpCheckBox.isChecked = isChecked
            binding.agreeRpCheckBox.isChecked = isChecked
        }
        // Keeps model.agreeAll matching the box whether the user or the code changed it.
        binding.agreeAllCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            model.agreeAll = isChecked
        }
        // Unticking one policy while all were agreed unticks "agree all" without touching the
        // other two boxes; ticking it checks whether all three are now agreed. The next two
        // listeners follow the same rule.
        binding.agreeTcCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            model.agreeTC = isChecked
            if (!isChecked && model.agreeAll) {
                binding.agreeAllCheckBox.isChecked = isChecked
            }
            if (isChecked)
                checkIfAgreeAll()
        }
        binding.agreePpCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            model.agreePP = isChecked
            if (!isChecked && model.agreeAll) {
                binding.agreeAllCheckBox.isChecked = isChecked
            }
            if (isChecked)
                checkIfAgreeAll()
        }
        binding.agreeRpCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            model.agreeRP = isChecked
            if (!isChecked && model.agreeAll) {
                binding.agreeAllCheckBox.isChecked = isChecked
            }
            if (isChecked)
                checkIfAgreeAll()
        }

        // Handles one-shot UI actions from the view model; each policy action shows its HTML text
        // in a dialog, or a snack when the text is null or empty.
        viewModel.actions.observe(viewLifecycleOwner, EventObserver(
            object : EventObserver.EventUnhandledContent<PayActions> {
                override fun onEventUnhandledContent(event: PayActions) {
                    when (event) {
                        PayActions.TERMS_AND_CONDITIONS -> {
                            val terms = model.paymentPolicies?.termsAndConditions
                            if (!terms.isNullOrEmpty())
                                showPolicyDialog(getString(R.string.terms_conditions), terms)
                            else
                                showSnack(getString(R.string.no_terms))
                        }

                        PayActions.PRIVACY_POLICY -> {
                            val policy = model.paymentPolicies?.privacyPolicy
                            if (!policy.isNullOrEmpty())
                                showPolicyDialog(getString(R.string.privacy_policy), policy)
                            else
                                showSnack(getString(R.string.no_privacy_policy))
                        }

                        PayActions.REFUND_POLICY -> {
                            val policy = model.paymentPolicies?.refundPolicy
                            if (!policy.isNullOrEmpty())
                                showPolicyDialog(getString(R.string.refund_policy), policy)
                            else
                                showSnack(getString(R.string.no_refund_policy))
                        }

                        PayActions.CONTACT_US -> {
                            val info = model.paymentPolicies?.contactUs
                            if (!info.isNullOrEmpty())
                                showPolicyDialog(getString(R.string.contact_us), info)
                            else
                                showSnack(getString(R.string.no_contact_info))
                        }

                        PayActions.ABOUT_US -> {
                            val about = model.paymentPolicies?.aboutUs
                            if (!about.isNullOrEmpty())
                                showPolicyDialog(getString(R.string.about_us), about)
                            else
                                showSnack(getString(R.string.no_about_us_info))
                        }

                        // An amount that is null or not above zero gets a snack instead of the
                        // confirmation dialog.
                        PayActions.PAY_CLICKED -> {
                            if ((model.amount?.toDouble() ?: 0.0) > 0.0) {
                                showConfirmationDialog()
                            } else
                                showSnack(getString(R.string.please_enter_positive_amount))
                        }
                    }
                }
            }
        ))
        // Every validation failure shows the message carried by its enum value, REMOVE_ERRORS
        // clears the amount field's error, and all other values are ignored.
        viewModel.validationResponse.observe(viewLifecycleOwner, EventObserver(
            object : EventObserver.EventUnhandledContent<PayValidation> {
                override fun onEventUnhandledContent(event: PayValidation) {
                    when (event) {
                        PayValidation.EMPTY_AMOUNT -> showSnack(event.validationMessage)

                        PayValidation.NOT_AGREED -> showSnack(event.validationMessage)

                        PayValidation.EMPTY_CARD_NUMBER -> showSnack(event.validationMessage)

                        PayValidation.EMPTY_DATE -> showSnack(event.validationMessage)

                        PayValidation.INVALID_DATE -> showSnack(event.validationMessage)

                        PayValidation.REMOVE_ERRORS -> {
                            binding.paymentAmountInput.templateEditText.error = null
                        }

                        PayValidation.PLAN_REQUIRED -> showSnack(event.validationMessage)

                        PayValidation.ISSUER_REQUIRED -> showSnack(event.validationMessage)

                        else -> Unit
                    }
                }
            }
        ))
        // First stage after confirmation: on success the tokenization request is rebuilt with the
        // pay response, and an SDK token request is sent for the community, device, unit, pay
        // request id and stored email.
        viewModel.payResponse.observe(viewLifecycleOwner, EventObserver(
            object : EventObserver.EventUnhandledContent<Resource<CreatePaymentResponse>> {
                override fun onEventUnhandledContent(event: Resource<CreatePaymentResponse>) {
                    when (event) {
                        is Resource.DataError -> {
                            // Each error branch hides the loading dialog and shows the error as a
                            // snack, so the user can confirm again.
                            hideLoadingDialog()
                            showSnack((event.response as ErrorManager).error.toString())
                            LogInstrumentation.d(
                                "TAG",
                                "payResponse: DataError ${event.response.error}"
                            )
                        }

                        is Resource.Exception -> {
                            hideLoadingDialog()
                            showSnack(event.response.toString())
                            LogInstrumentation.d("TAG", "payResponse: Exception ${event.response}")
                        }

                        is Resource.Loading -> {
                            showLoadingDialog()
                        }

                        is Resource.Success -> {
                            hideLoadingDialog()
                            showSnack(getString(R.string.success))
                            val response = event.response
                            LogInstrumentation.i("TAG", "PUBG Response is SUCCESS $response")
                            request =
                                viewModel.getTokenizationRequest(
                                    deviceId,
                                    response
                                )

                            // A missing pay request id and a missing stored email both go in as
                            // empty strings.
                            val ccRequest = PaymentAuthenticationRequest(
                                model.community,
                                deviceId,
                                model.unit,
                                viewModel.payRequest.id ?: "",
                                PreferenceManager.getInstance().getString("EMAIL", "")
                            )
                            viewModel.sdkTokenPayment(ccRequest)
                        }
                    }
                }
            }
        ))
        // Second way to reach checkout: a successful response here builds the FortRequest from the
        // nested token without installments and opens the card payment screen.
        viewModel.tokenizationResponse.observe(viewLifecycleOwner, EventObserver(
            object : EventObserver.EventUnhandledContent<Resource<AmazonAuthenticationResponse>> {
                override fun onEventUnhandledContent(event: Resource<AmazonAuthenticationResponse>) {
                    when (event) {
                        is Resource.DataError -> {
                            hideLoadingDialog()
                            showSnack((event.response as ErrorManager).error.toString())
                        }

                        is Resource.Exception -> {
                            hideLoadingDialog()
                            showSnack(event.response.toString())
                        }

                        is Resource.Loading -> {
                            showLoadingDialog()
                        }

                        is Resource.Success -> {
                            hideLoadingDialog()
                            val response = event.response
                            LogInstrumentation.i(
                                "TAG",
                                "PUBG Response is SUCCESS sdk_token received: ${response?.token?.sdk_token != null}"
                            )
                            fortRequest = collectRequestMap(
                                response?.token?.sdk_token,
                                null, request
                            )
                            fortRequest?.let { it1 -> openCCPaymentActivity(it1) }
                        }
                    }
                }
            }
        ))
        // Last stage of the main flow: the returned SDK token and installments go into the
        // FortRequest, built from the request saved after the pay response.
        viewModel.sdkTokenResponse.observe(viewLifecycleOwner, EventObserver(
            object : EventObserver.EventUnhandledContent<Resource<AmazonAuthenticationResponse>> {
                override fun onEventUnhandledContent(event: Resource<AmazonAuthenticationResponse>) {
                    when (event) {
                        is Resource.DataError -> {
                            hideLoadingDialog()
                            showSnack((event.response as ErrorManager).error.toString())
                        }

                        is Resource.Exception -> {
                            hideLoadingDialog()
                            showSnack(event.response.toString())
                        }

                        is Resource.Loading -> {
                            showLoadingDialog()
                        }

                        is Resource.Success -> {
                            hideLoadingDialog()
                            val response = event.response
                            LogInstrumentation.i("TAG", "PUBG Response is SUCCESS $response")
                            fortRequest = collectRequestMap(
                                response?.sdk_token,
                                response?.installments,
                                request
                            )
                            // collectRequestMap always returns a request, so which screen opens
                            // depends only on the token: null or empty shows the failure page with
                            // the response code and message, any other value opens checkout.
                            fortRequest?.let { request ->
                                if (response?.sdk_token.isNullOrEmpty())
                                    openFailureResponsePage(
                                        response?.response_code,
                                        response?.response_message
                                    )
                                else
                                    openCCPaymentActivity(request)

                            }
                        }
                    }
                }
            }
        ))
        // The progress bar is hidden on every event and shown again only for Loading; errors go to
        // the retry message.
        viewModel.responseIssuers.observe(viewLifecycleOwner, EventObserver(
            object :
                EventObserver.EventUnhandledContent<Resource<ArrayList<IssuersResponse>>> {
                override fun onEventUnhandledContent(event: Resource<ArrayList<IssuersResponse>>) {
                    showProgressBar(binding.payProgressBar, false)

                    when (event) {
                        is Resource.DataError -> {
                            showRetryMessage((event.response as ErrorManager).error.toString())
                        }

                        is Resource.Exception -> {
                            showRetryMessage(event.response.toString())
                        }

                        is Resource.Loading -> {
                            showProgressBar(binding.payProgressBar, true)
                        }

                        is Resource.Success -> {
                            setIssuersSpinnerAdapter(event.response as ArrayList<IssuersResponse>)
                        }
                    }
                }
            }
        ))
    }

    /**
     * Rebinds the issuer dropdown and forgets the previous issuer and plan, both here and in the
     * model, so a plan from an earlier issuer list cannot be paid with.
     */
    private fun setIssuersSpinnerAdapter(itemList: List<IssuersResponse>) {
        binding.spnPlanDetails.clearListSelection()
        selectedIssuer = null
        selectedPlanDetails = null
        model.issuerCode = null
        model.planCode = null
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            itemList
        )
        binding.spnPlanDetails.setAdapter(adapter)
        // Empties the plan list until an issuer is picked.
        plansAdapter.submitList(arrayListOf())
        // Picking an issuer stores its code and lists its plans; a non-empty plan list gets an
        // extra first entry built from the current amount and the first plan's currency code.
        binding.spnPlanDetails.setOnItemClickListener { parent, view, position, id ->
            val item = parent?.getItemAtPosition(position)

            (item as IssuersResponse).let {
                LogInstrumentation.d("TAG", "setIssuersSpinnerAdapter: $it")
                selectedIssuer = it
                model.issuerCode = it?.issuer_code
                it?.plan_details?.let {planList->
                    val list = arrayListOf<PlanDetails>()
                    if (planList.isNotEmpty()){
                        list.add(
                            PlanDetails(
                                model.amount,
                                planList.first()?.currency_code,
                                null,
                                10000,
                                null,
                                null,
                                null,
                                1,
                                "",
                                null,
                                null,
                                null,
                                null,
                                null
                            )
                        )
                    }
                    list.addAll(planList)
                    plansAdapter.submitList(list)
                }
            }

        }

    }

    /**
     * Opens the failure screen with the code and message passed as extras, which are null when the
     * response had none.
     */
    private fun openFailureResponsePage(integer: Int?, message: String?) {
        val intent = Intent(requireActivity(), CCResponseFailureActivity::class.java)
        intent.putExtra("response_code", integer)
        intent.putExtra("response_message", message)
        startActivity(intent)
    }


    /**
     * Sets "agree all" only when all three policies are agreed; it never clears it, since the
     * policy listeners do that.
     */
    private fun checkIfAgreeAll() {
        if (model.agreePP && model.agreeRP && model.agreeTC) {
            model.agreeAll = true
            binding.agreeAllCheckBox.isChecked = true
        }
    }

    /**
     * Extras carry the FortRequest plus the amount, unit, community and environment the checkout
     * screen needs; the result comes back through the launcher registered in onAttach.
     */
    private fun openCCPaymentActivity(fortRequest: FortRequest) {
        val intent = Intent(requireActivity(), CCPaymentActivity::class.java)
        intent.putExtra("FORT_REQUEST", fortRequest)
        intent.putExtra("ENVIRONMENT", environment)
        intent.putExtra("AMOUNT", model.amount)
        intent.putExtra("UNIT_NAME", model.unitName)
        intent.putExtra("PROPERTY_GROUP", model.communityName)
        intent.putExtra("UNIT_ID", model.unit)
        intent.putExtra("DEVICE_ID", deviceId)
        intent.putExtra("COMMUNITY", model.community)
        onPaymentCompleteListener?.launch(intent)
    }

    /**
     * Policy text is rendered as HTML.
     */
    private fun showPolicyDialog(title: String, message: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(Html.fromHtml(message))
            .setPositiveButton(getString(R.string.done)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Builds the PURCHASE request map for the SDK with AED currency, the stored email, the pay
     * request id as merchant reference and the given token; a missing token, issuer, plan or
     * installments value becomes an empty string. It never returns null.
     */
    private fun collectRequestMap(
        sdkToken: String?,
        installments: String?,
        request: AmazonAuthenticationRequest,
    ): FortRequest? {
        val fortRequest = FortRequest()

        val requestMap: MutableMap<String, Any> = HashMap()
        requestMap["command"] = "PURCHASE"
        requestMap["customer_email"] =
            PreferenceManager.getInstance().getString("EMAIL", "")
        requestMap["currency"] = "AED"
        // The amount goes in hundredths rounded to a whole number, so "150.5" gives "15050". Zero,
        // or a value that fails to parse such as an empty string, gives "100".
        val amount = try {
            if (model.amount?.toDouble() != 0.0) {
                (model.amount?.toDouble()?.times(100))?.let { Math.round(it) }.toString()
            } else {
                "100"
            }
        } catch (e: Exception) {
            "100"
        }

        requestMap["amount"] = amount

        requestMap["language"] = request.language ?: ""
        requestMap["merchant_reference"] = viewModel.payRequest.id.orEmpty()

        LogInstrumentation.d("TAG", "QQQ collectRequestMap: sdk_token present: ${sdkToken != null}")
        requestMap["sdk_token"] = sdkToken.orEmpty()

        requestMap["issuer_code"] = request.issuerCode.orEmpty()
        requestMap["plan_code"] = request.planCode.orEmpty()
        requestMap["installments"] = installments ?: ""

        // showResponsePage is off, so this request carries no instruction to show the SDK's own
        // result page.
        fortRequest.requestMap = requestMap
        fortRequest.showResponsePage = false
        return fortRequest
    }

    /**
     * Warns when the amount is larger than the balance, e.g. "600" against 500.0, and otherwise
     * asks for plain confirmation.
     */
    private fun showConfirmationDialog() {
        val message = if ((model.amount?.toDouble()
                ?: 0.0) > unitBalance
        )
            "You have entered ${model.amount} a bigger amount than the current balance amount, do you want to proceed?"
        else
            "Are you sure you want to pay ${model.amount}?"

        AlertDialog.Builder(requireContext())
            .setTitle("Confirm")
            .setMessage(message)
            .setPositiveButton("Yes") { dialog, _ ->
                request = viewModel.getTokenizationRequest(deviceId, null)
                // Installment fields are written only when installments are on and both an issuer
                // and a plan are chosen; otherwise the model keeps whatever it already held.
                if (binding.paymentInstallmentsCheckBox.isChecked && selectedIssuer != null && selectedPlanDetails != null) {
                    model.installments = "HOSTED"
                    model.issuerCode = selectedIssuer?.issuer_code
                    model.planCode = selectedPlanDetails?.plan_code
                    model.isInstallment = true
                }
                viewModel.pay(request)
                dialog.dismiss()

            }
            .setNegativeButton("No", null)
            .show()
    }

    /**
     * Registered in onAttach, before the fragment is created, as the activity result API requires.
     * A RESULT_OK from checkout leaves this screen; any other result stays on it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onPaymentCompleteListener =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK)
                    findNavController().navigateUp()
            }
    }

    /**
     * Forwards results to the SDK's callback manager created in setUp.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fortCallback?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Called by plansAdapter; the plan is kept here and in the model, and the confirmation dialog
     * reads it.
     */
    override fun onItemClicked(item: PlanDetails) {
        selectedPlanDetails = item
        model.planCode = item.plan_code
    }


    /**
     * Groups card digits in fours by checking every fifth position: a trailing space at that
     * position is removed, and a digit there gets a space inserted before it.
     */
    class FourDigitCardFormatWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // Handles backspace: at "1234 " the space is deleted, leaving "1234".
            if (s.isNotEmpty() && s.length % 5 == 0) {
                val c: Char = s[s.length - 1]
                if (' ' == c) {
                    s.delete(s.length - 1, s.length)
                }
            }
            // Typing "12345" gives "1234 5". Inserting changes the text and calls this method
            // again, but at length 6 nothing matches. Spaces are added only while the text splits
            // into three groups or fewer, so "1234 5678 9012 34567" gets no fourth space.
            if (s.isNotEmpty() && s.length % 5 == 0) {
                val c: Char = s[s.length - 1]
                // Only if its a digit where there should be a space we insert a space
                if (Character.isDigit(c) && TextUtils.split(
                        s.toString(),
                        " "
                    ).size <= 3
                ) {
                    s.insert(s.length - 1, " ")
                }
            }
        }

        companion object
    }

}
