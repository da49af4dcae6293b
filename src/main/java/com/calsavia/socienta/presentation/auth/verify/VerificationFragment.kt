/*
 * Runs a one-time-code sign-in screen and then a chain of follow-up requests before leaving the
 * auth flow. The Compose screen collects the code and calls LoginAction. LiveData observers then
 * chain the requests: a login success caches the response and fetches documents, documents trigger
 * the contacts lookup by e-mail, contacts trigger the units fetch, units trigger the FCM post, and
 * the FCM success picks the next screen. Each failed step records a code in the failure field, and
 * onRetryClicked uses that code to re-issue the right request. A shared errorState carries
 * validation messages from the observers into the password field.
 */
package com.calsavia.socienta.presentation.auth.verify

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.ExpoContactResponse
import com.calsavia.socienta.data.remote.responses.LoginResponse
import com.calsavia.socienta.data.remote.responses.MyUnitsResponse
import com.calsavia.socienta.data.remote.responses.PostFCMResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.databinding.FragmentVerificationBinding
import com.calsavia.socienta.model.ContactM
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.LoginModel
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.password_procedures.PasswordEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import com.calsavia.socienta.presentation.auth.login.provider.LogInValidationMessage
import com.calsavia.socienta.presentation.components.*
import com.calsavia.socienta.presentation.components.input_field.TextInputPassword
import com.calsavia.socienta.presentation.home.HomeActivity
import com.calsavia.socienta.ui.theme.fonts
import com.calsavia.socienta.ui.theme.white
import com.calsavia.socienta.utils.CustomSnackBar
import com.calsavia.socienta.utils.PreferenceManager
import com.calsavia.socienta.utils.user_management.ContactInfo
import com.calsavia.socienta.utils.user_management.ContactManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@Instrumented
@AndroidEntryPoint(RetryFragment::class)
class VerificationFragment : Hilt_VerificationFragment() {
    /**
     * Injected by Hilt; it serialises the login and contact responses into preferences and parses
     * the stored login response again after the FCM post.
     */
    @Inject
    lateinit var gson: Gson

    /**
     * Inflated from the data-binding layout in onCreateView. The returned root is the ComposeView,
     * but the observers still use this binding's progress bar, password layout and login model.
     */
    lateinit var binding: FragmentVerificationBinding
    private val TAG = "LogInFragment"

    /**
     * Scoped to this fragment through viewModels(), so the countdown, the LiveData streams and the
     * request methods survive recomposition of VerifyScreen.
     */
    val viewModel: VerificationViewModel by viewModels()
    /**
     * Assigned in onCreateView before setContent runs, so the resend click and the retry of step 0
     * can read the stored e-mail from it.
     */
    lateinit var model: LoginModel

    /**
     * Selects which request onRetryClicked re-issues: -1 means nothing to retry, 0 means log in
     * again, 1 means fetch units again and 2 means fetch documents again. Each failure handler
     * overwrites the value, so only the latest failure is retried.
     */
    private var failure = -1

    /**
     * Keeps the password-field setup object built in setEditTexts; it is only used there to apply
     * its shape.
     */
    private var passField: PasswordEditTextOverFlowTitleProcedures? = null

    /**
     * Compose state shared with TextInputPassword. Writing a message here from the validation or
     * contacts observers recomposes the field so it shows that error; null means no error.
     */
    internal val errorState = mutableStateOf<String?>(value = null)

    /**
     * Lays out the screen with a ConstraintSet keyed by string ids, so each layoutId below must
     * match the name passed to createRefFor. Otherwise that child is not placed by these
     * constraints.
     */
    @Composable
    @Preview(showBackground = true)
    fun VerifyScreen(modifier: Modifier = Modifier) {
        // Builds a single vertical stack in which each item's top is linked to the bottom of the
        // item before it. The order is back button, image, two texts, code field, confirm button
        // and resend text.
        val constraints = ConstraintSet {
            //region ids
            val btnBack = createRefFor("btn_back")
            val signInBuildingImage = createRefFor("sign_in_building_image")
            val verificationText = createRefFor("verification_text")
            val passwordSentText = createRefFor("password_sent_text")
            val passwordEditTextLayout = createRefFor("password_edit_text_layout")
            val verifyButton = createRefFor("verify_button")
            val resendPassword = createRefFor("resend_password")
            //endregion

            //region constraints
            constrain(btnBack) {
                // The back arrow is pinned 30dp from the top and 20dp from the start and keeps its
                // own size. Every later item hangs below it.
                top.linkTo(parent.top, margin = 30.dp)
                start.linkTo(parent.start, margin = 20.dp)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
            }
            constrain(signInBuildingImage) {
                top.linkTo(btnBack.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            // fillToConstraints stretches the text rows to the full parent width. Combined with
            // TextAlign.Start, the text starts at the left padding instead of being centred on its
            // wrapped width.
            constrain(verificationText) {
                top.linkTo(signInBuildingImage.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
            constrain(passwordSentText) {
                top.linkTo(verificationText.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
            constrain(passwordEditTextLayout) {
                top.linkTo(passwordSentText.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
            constrain(verifyButton) {
                top.linkTo(passwordEditTextLayout.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
            constrain(resendPassword) {
                top.linkTo(verifyButton.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
            }


            //endregion

        }
        // Vertical scrolling lets the fixed-height stack remain reachable when the keyboard or a
        // small screen leaves less height than it needs.
        ConstraintLayout(
            constraintSet = constraints,
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        ) {
            // Tapping the arrow pops the navigation stack, the same action the binding's back
            // button performs in setEditTexts.
            CustomImage(
                painter = painterResource(R.drawable.back_arrow_main),
                modifier = Modifier.clickable { findNavController().navigateUp() }
                    .layoutId("btn_back"),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(colorResource(R.color.my_primary_10)),
            )
            CustomImage(
                painter = painterResource(R.drawable.ic_verify),
                modifier = Modifier.padding(top = 40.dp).padding(horizontal = 40.dp)
                    .size(dimensionResource(R.dimen.verify_image_size))
                    .layoutId("sign_in_building_image"),
                contentScale = ContentScale.Fit,
            )
            CustomText(
                text = stringResource(R.string.email_sent),
                modifier = Modifier.layoutId("verification_text").padding(top = 50.dp).padding(
                    horizontal = fontDimensionResourceDp(R.dimen.vertical_20dp),
                ),
                color = colorResource(com.payfort.fortpaymentsdk.R.color.colorBlack),
                fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
            )
            CustomText(
                text = stringResource(R.string.we_have_sent_your_password_to_your_inbox),
                modifier = Modifier.layoutId("password_sent_text").padding(
                    horizontal = fontDimensionResourceDp(R.dimen.vertical_20dp),
                ),
                color = Color(0xFF1C1C1C),
                fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
            )
            // Holds the typed code across recompositions. onValueChange below writes each edit
            // into it, and LoginAction receives this same state object so it can read the latest
            // value when Confirm is tapped.
            val passwordNeeded = remember { mutableStateOf("") }
            // Resolved through the fragment's getString, so this needs the fragment to be attached
            // while composing.
            val hintV = getString(R.string.enter_ur_otp)
            // The positional true is passed straight through to TextInputPassword. errorState
            // links this field to the validation observer in setObservers.
            TextInputPassword(
                Modifier.padding(horizontal = dimensionResource(R.dimen.vertical_20dp))
                    .padding(top = dimensionResource(R.dimen.vertical_12dp))
                    .layoutId("password_edit_text_layout"),
                hint = hintV,
                true,
                errorState = errorState,
                onValueChange = {
                    passwordNeeded.value = it
                },
            )
            CustomButton(
                Modifier.layoutId("verify_button")
                    .padding(top = fontDimensionResourceDp(R.dimen.vertical_20dp)).padding(
                        horizontal = fontDimensionResourceDp(R.dimen.vertical_20dp),
                    ),
                text = stringResource(R.string.confirm),
                backgroundColor = colorResource(R.color.my_primary_10),
                textColor = white,
                textSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                fontWeight = FontWeight.SemiBold,
                // Logs in with the stored e-mail and the typed code (LoginAction).
                onClick = LoginAction(this@VerificationFragment, passwordNeeded),
            )
            // Collects the view model's countdown as Compose state, so each change in
            // remainingSeconds recomposes the resend text below.
            val remainingTime = viewModel.remainingSeconds.collectAsState()
            // Keyed on Unit, so the timer starts once when this content enters composition, not on
            // every recomposition. Later restarts come from the PASSOWRD_SENT action.
            LaunchedEffect(key1 = Unit) {
                viewModel.startTimer()
            }
            // Text shown when the countdown has finished: a plain prompt span followed by a
            // semibold resend span in a second colour.
            val finalText = buildAnnotatedString {
                withStyle(
                    style =
                        SpanStyle(
                            colorResource(R.color.my_primary_11),
                            fontSize =
                                fontDimensionResourceSp(
                                    R.dimen.text_tab_size,
                                ),
                            fontWeight = FontWeight.Normal,
                            fontFamily = fonts,
                        ),
                ) {
                    append(stringResource(R.string.resend_password))
                    append(" ")
                }
                withStyle(
                    style =
                        SpanStyle(
                            colorResource(R.color.my_primary_9),
                            fontSize =
                                fontDimensionResourceSp(
                                    R.dimen.text_tab_size,
                                ),
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = fonts,
                        ),
                ) {
                    append(stringResource(R.string.resend))
                }
            }
            // Text shown while the countdown is running. It embeds the current second count, for
            // example "Resend One Time Password in 42 seconds" when remainingSeconds holds 42.
            val anotherFinalText = buildAnnotatedString {
                withStyle(
                    style =
                        SpanStyle(
                            colorResource(R.color.my_primary_11),
                            fontSize =
                                fontDimensionResourceSp(
                                    R.dimen.text_tab_size,
                                ),
                            fontWeight = FontWeight.Normal,
                            fontFamily = fonts,
                        ),
                ) {
                    append("Resend One Time Password in ${remainingTime.value} seconds")
                }
            }
            // The countdown value picks both the text and the modifier. Above zero, the text shows
            // the countdown and the modifier has no click handler. At zero or below, the resend
            // text is shown and becomes clickable.
            Text(
                text = if (remainingTime.value > 0) {
                    anotherFinalText
                } else {
                    finalText
                },
                modifier = if (remainingTime.value > 0) {
                    Modifier
                        .padding(fontDimensionResourceDp(R.dimen.vertical_20dp))
                        .layoutId("resend_password")
                } else {
                    // Only this branch has a click handler, so a new code can be requested only
                    // after the timer reaches zero. The request reuses the stored e-mail from
                    // model.
                    Modifier
                        .padding(fontDimensionResourceDp(R.dimen.vertical_20dp))
                        .clickable { viewModel.sendVerificationRequest(model.email) }
                        .layoutId("resend_password")
                },

            )
        }
    }

    /**
     * Re-issues the request that last failed. failure is reset to -1 first, so a second tap with
     * no new failure recorded does nothing.
     */
    override fun onRetryClicked() {
        when (failure) {
            // Code 0 is set by login failures and by contacts failures other than 401, so both
            // restart the chain from the login call with the stored e-mail and current model.
            0 -> {
                failure = -1
                viewModel.login(model)
            }

            // Code 1 comes from the units observer and repeats only the units fetch for the
            // model's e-mail.
            1 -> {
                failure = -1
                viewModel.fetchUnitsByContacts(model.email)
            }

            2 -> {
                failure = -1
                // The contact id is read back from the preference that saveToCache wrote on login
                // success. If it was never written, the default is passed on.
                val contactId = PreferenceManager.getInstance().getString("CONTACT_ID", "")
                viewModel.fetchMyDocs(contactId)
            }

            else -> { /* NOP */
            }
        }
    }

    /**
     * Hides the activity's action bar, wires the binding, registers all observers against
     * viewLifecycleOwner, and returns a ComposeView hosting VerifyScreen as the fragment's view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_verification,
            container,
            false,
        )
        // The is check guards the cast, because supportActionBar exists only on AppCompatActivity.
        if (requireActivity() is AppCompatActivity) {
            (requireActivity() as AppCompatActivity).supportActionBar?.hide()
        }
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Seeds the model with the e-mail stored in preferences under "EMAIL" and an empty
        // password. LoginAction, the resend calls and the contacts and units steps all use this
        // e-mail.
        model = LoginModel(PreferenceManager.getInstance().getString("EMAIL", ""), "")
        binding.loginModel = model
        setEditTexts()
        setObservers()
        // Gives the binding's resend view the same request as the Compose resend text, without the
        // countdown gate.
        binding.resendPassword.setOnClickListener {
            viewModel.sendVerificationRequest(model.email)
        }
        // The ComposeView is built with the fragment's context, and its content reads fragment
        // members such as viewModel, model and errorState directly.
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                VerifyScreen()
            }
        }
        return composeView
    }

    /**
     * Configures the binding's password layout with the OTP hint and the one-time-code title, and
     * wires the binding's back button to navigation.
     */
    private fun setEditTexts() {
        passField = PasswordEditTextOverFlowTitleProcedures(
            binding.passEditTextLayout,
            getString(R.string.enter_ur_otp),
            true,
            null,
            getString(R.string.one_time_code),
        )
        passField?.shape()
        // The relative arguments are start, top, end and bottom, so the password icon is drawn
        // only at the end of the text.
        binding.passEditTextLayout.templateEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_password_new,
            0,
        )

        // setOnSingleCLick is called with a doClick lambda that pops the navigation stack.
        binding.btnBack.setOnSingleCLick(
            doClick = {
                findNavController().navigateUp()
            },
        )
    }

    /**
     * Registers one observer per view-model stream. The handlers advance the sign-in chain on
     * success, toggle the shared progress bar, and set failure before showing a retry message.
     */
    private fun setObservers() {
        viewModel.validationResponse.observe(
            viewLifecycleOwner,
            EventObserver(
                object : EventObserver.EventUnhandledContent<LogInValidationMessage> {
                    override fun onEventUnhandledContent(event: LogInValidationMessage) {
                        when (event) {
                            // An empty code sets the error on both the binding's edit text and the
                            // Compose field. Any other non-valid message reaches only the Compose
                            // field.
                            LogInValidationMessage.EMPTY_PASS -> {
                                binding.passEditTextLayout.templateEditText.error = event.message()
                                errorState.value = event.message()
                            }

                            // VALID leaves errorState as it is.
                            LogInValidationMessage.VALID -> {
                                // NOP
                            }

                            else -> {
                                errorState.value = event.message()
                            }
                        }
                    }
                },
            ),
        )

        viewModel.verifyActions.observe(
            viewLifecycleOwner,
            EventObserver(
                object : EventObserver.EventUnhandledContent<VerifyActions> {
                    override fun onEventUnhandledContent(event: VerifyActions) {
                        // Every action first hides the progress bar. Only LOADING turns it back
                        // on, so any other action ends the loading state.
                        showProgressBar(binding.signInProgressBar, false)
                        when (event) {
                            VerifyActions.LOADING -> showProgressBar(
                                binding.signInProgressBar,
                                true,
                            )

                            VerifyActions.GO_TO_FIRST_STEP -> findNavController().navigate(
                                VerificationFragmentDirections.actionVerificationFragmentToFirstInteractionFragment(),
                            )

                            // Starts HomeActivity and finishes the current activity, so back from
                            // home does not return to this screen.
                            VerifyActions.GO_TO_WELCOME -> {
                                requireActivity().startActivity(
                                    Intent(requireActivity(), HomeActivity::class.java),
                                )
                                requireActivity().finish()
                            }

                            // Fires after a successful resend. The timer is reset and then
                            // restarted, so the countdown begins again from its initial value and
                            // the resend text stops being clickable.
                            VerifyActions.PASSOWRD_SENT -> {
                                viewModel.resetTimer()
                                viewModel.startTimer()
                                requireView().showCustomSnackBar(
                                    getString(R.string.code_sent_successfully),
                                    Toast.LENGTH_SHORT,
                                    CustomSnackBar.SnackBarType.SUCCESS,
                                )
                            }
                        }
                    }
                },
            ),
        )
        // Login result: Loading shows progress and hides the keyboard, Success starts the
        // follow-up chain, and errors record failure 0 and show a snackbar when the message is not
        // blank.
        viewModel.mutableLiveData.observe(
            viewLifecycleOwner,
            EventObserver(
                object : EventObserver.EventUnhandledContent<Resource<LoginResponse>> {
                    override fun onEventUnhandledContent(event: Resource<LoginResponse>) {
                        when (event) {
                            is Resource.Loading -> {
                                LogInstrumentation.i(TAG, "Response is LOADING");
                                showProgressBar(binding.signInProgressBar, true)
                                view?.let { it.hideKeyboard() }
                            }

                            is Resource.Success -> {
                                // Caches the token, the full response and the contact fields
                                // before the next step, because later steps read CONTACT_ID,
                                // LOGIN_RESPONSE and the contact list from that cache.
                                val response = event.response as LoginResponse
                                saveToCache(response)
                                // A missing contact or id returns from the handler, which stops
                                // the chain there and leaves the progress bar as Loading set it.
                                viewModel.fetchMyDocs(response.contact?.id ?: return)
                            }

                            is Resource.DataError -> {
                                showProgressBar(binding.signInProgressBar, false)
                                val baseResponse = event.response as ErrorManager
                                failure = 0
                                baseResponse.message?.let {
                                    if (!it.isBlank()) {
                                        requireView().showCustomSnackBar(
                                            baseResponse.message,
                                            Snackbar.LENGTH_SHORT,
                                            CustomSnackBar.SnackBarType.ERROR,
                                        )
                                    }
                                }
                            }

                            is Resource.Exception -> {
                                showProgressBar(binding.signInProgressBar, false)
                                failure = 0
                                // The exception payload is turned into text with toString, and a
                                // blank result shows nothing.
                                val message = event.response.toString()
                                if (!message.isBlank()) {
                                    requireView().showCustomSnackBar(
                                        message,
                                        Snackbar.LENGTH_SHORT,
                                        CustomSnackBar.SnackBarType.ERROR,
                                    )
                                }
                            }
                        }
                    }
                },
            ),
        )
        // Units result: the progress bar is hidden first and shown again only for Loading. On
        // success the chain moves to posting the FCM token.
        viewModel.unitsResponseResponse.observe(
            viewLifecycleOwner,
            EventObserver(
                object : EventObserver.EventUnhandledContent<Resource<ArrayList<MyUnitsResponse>>> {
                    override fun onEventUnhandledContent(event: Resource<ArrayList<MyUnitsResponse>>) {
                        showProgressBar(binding.signInProgressBar, false)
                        when (event) {
                            is Resource.Loading -> {
                                LogInstrumentation.i(TAG, "Response is LOADING");
                                showProgressBar(binding.signInProgressBar, true)
                                view?.let { it.hideKeyboard() }
                            }

                            is Resource.Success -> {
                                LogInstrumentation.i(TAG, "Response is Success");
                                showProgressBar(binding.signInProgressBar, false)
                                viewModel.postFCM()
                            }

                            is Resource.Exception -> {
                                LogInstrumentation.i(TAG, "Response is Exception");
                                // The payload is cast to String here, unlike the other exception
                                // handlers, which call toString.
                                val msg = event.response as String
                                failure = 1
                                showRetryMessage(msg)
                            }

                            is Resource.DataError -> {
                                LogInstrumentation.i(TAG, "Response is DataError");
                                failure = 1
                                val msg = event.response as ErrorManager
                                msg.message?.let {
                                    showRetryMessage(it)
                                }
                            }
                        }
                    }
                },
            ),
        )
        // Contacts-by-e-mail result. On success it records the matching contacts through
        // ContactManager, logs every available contact, then fetches units. Errors other than 401
        // make the retry restart from login.
        viewModel.contactsEmailResponse.observe(
            viewLifecycleOwner,
            EventObserver(
                object : EventObserver.EventUnhandledContent<Resource<ArrayList<ContactM>>> {
                    override fun onEventUnhandledContent(event: Resource<ArrayList<ContactM>>) {
                        when (event) {
                            is Resource.Loading -> {
                                LogInstrumentation.i(TAG, "Response is LOADING");
                                showProgressBar(binding.signInProgressBar, true)
                            }

                            is Resource.Success -> {
                                // The Resource payload is cast to the list type without a check at
                                // runtime, because generic type arguments are erased.
                                val contactsEmailR = event.response as ArrayList<ContactM>
                                val currentContact = ContactManager.getCurrentContact()
                                val currentID = currentContact?.contactResponse?.id
                                contactsEmailR.forEach {
                                    // Only contacts whose client equals this fixed identifier are
                                    // saved. Others in the response are skipped.
                                    if (it.client == "7e06e21e-6c05-11ee-aeee-47403e7d473e") {
                                        // A matching contact is saved as main only when its id
                                        // equals the id of ContactManager's current contact. For
                                        // example, with current id A and matching contacts A and
                                        // B, A is added as main and B is added as non-main.
                                        val isNowMainContact = if (it.id == currentID) true else false
                                        saveCurrentContact(
                                            it.toExpoContactResponse(),
                                            isMainContact = isNowMainContact,
                                        )
                                    }
                                }
                                // The loop only logs the id and client of each contact
                                // ContactManager now reports; it does not change them.
                                val contacts: java.util.ArrayList<ContactInfo> =
                                    ContactManager.getAvailableContacts()
                                for (contactInfo in contacts) {
                                    LogInstrumentation.d(
                                        TAG,
                                        "finishGetContactsByEmail: " + contactInfo!!
                                            .contactResponse!!.id + " - " + contactInfo!!
                                            .contactResponse!!.client,
                                    )
                                }
                                // The e-mail comes from the binding's login model, which is the
                                // same object as model. A null value ends the handler without
                                // fetching units.
                                viewModel.fetchUnitsByContacts(
                                    binding.loginModel?.email ?: return,
                                )
                            }

                            is Resource.Exception -> {
                                failure = 0
                                LogInstrumentation.i(TAG,"Response is Exception");
                                val msg = event.response.toString()
                                showRetryMessage(msg)
                                showProgressBar(binding.signInProgressBar, false)
                            }

                            is Resource.DataError -> {
                                LogInstrumentation.i(TAG, "Response is DataError");
                                showProgressBar(binding.signInProgressBar, false)
                                val userNotFoundError = event.response as ErrorManager
                                // A 401 shows only a snackbar and leaves failure unchanged, so
                                // retry does nothing new for it. Other codes set failure to 0 and
                                // show the message with a retry option.
                                if (userNotFoundError.code == 401) {
                                    val message = userNotFoundError.message
                                    if (message != null) {
                                        showSnack(message)
                                    }
                                } else {
                                    failure = 0
                                    showRetryMessage(userNotFoundError.message)
                                }
                            }
                        }
                    }
                },
            ),
        )
        // Documents result. Success moves to the contacts lookup by e-mail, and both error kinds
        // set failure 2 so retry re-fetches documents with the cached contact id.
        viewModel.docsResponseResponse.observe(
            viewLifecycleOwner,
            EventObserver(
                object : EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
                    override fun onEventUnhandledContent(event: Resource<ArrayList<UploadFileResponse>>) {
                        showProgressBar(binding.signInProgressBar, false)
                        when (event) {
                            is Resource.Success -> {
                                viewModel.getContactsEmail(
                                    binding.loginModel?.email
                                        ?: return,
                                )
                            }

                            is Resource.Loading -> {
                                showProgressBar(binding.signInProgressBar, true)
                            }

                            is Resource.DataError -> {
                                // This handler shows the ErrorManager's error field, while the
                                // login observer shows its message field.
                                failure = 2
                                val errorManager = event.response as ErrorManager
                                showRetryMessage(errorManager.error)
                            }

                            is Resource.Exception -> {
                                failure = 2
                                val msg = event.response.toString()
                                showRetryMessage(msg)
                            }
                        }
                    }
                },
            ),
        )
        // FCM post result and the final step of the chain. Success decides between the first-step
        // flow and the home screen. Errors only show a snackbar and set no retry code.
        viewModel.postFCMResponse.observe(
            viewLifecycleOwner,
            EventObserver(
                object : EventObserver.EventUnhandledContent<Resource<PostFCMResponse>> {
                    override fun onEventUnhandledContent(event: Resource<PostFCMResponse>) {
                        showProgressBar(binding.signInProgressBar, false)
                        when (event) {
                            is Resource.Loading -> showProgressBar(
                                binding.signInProgressBar,
                                true,
                            )

                            is Resource.Success -> {
                                // Reads back the login response that saveToCache stored. An empty
                                // string skips parsing and keeps isFirstVisit true.
                                val json = PreferenceManager.getInstance()
                                    .getString("LOGIN_RESPONSE", "")
                                val type = object : TypeToken<LoginResponse>() {}.type
                                var isFirstVisit = true
                                if (json.isNotEmpty()) {
                                    val response: LoginResponse? =
                                        gson.fromJson(json, type)
                                    // A missing response, contact or flag defaults to true. For
                                    // example, stored JSON with isFirstVisit false gives
                                    // GO_TO_WELCOME, while no stored JSON gives GO_TO_FIRST_STEP.
                                    isFirstVisit = response?.contact?.isFirstVisit ?: true
                                }
                                LogInstrumentation.d(TAG, "RMD onEventUnhandledContent:isFirstVisit = $isFirstVisit")
                                // Assigning the event to verifyActions routes navigation through
                                // the verifyActions observer above rather than navigating here.
                                viewModel.verifyActions.value =
                                    if (!isFirstVisit) Event(VerifyActions.GO_TO_WELCOME)
                                    else Event(VerifyActions.GO_TO_FIRST_STEP)
                            }

                            is Resource.Exception -> {
                                val msg =
                                    event.response.toString()
                                showSnack(msg)
                            }

                            is Resource.DataError -> {
                                val baseErrorNotFoundErrorError =
                                    event.response as ErrorManager
                                val msg =
                                    baseErrorNotFoundErrorError.error
                                // A null error field is replaced by a fixed text, so the snackbar
                                // always receives a string.
                                showSnack(msg ?: "Null Message")
                            }
                        }
                    }
                },
            ),
        )
    }

    /**
     * Copies the login response into preferences and registers it with ContactManager as the main
     * contact. The TOKEN, CONTACT_ID, FIRST_NAME, LAST_NAME and CONTACT_RESPONSE keys are later
     * read back by retry and other steps.
     */
    private fun saveToCache(response: LoginResponse) {
        val contactInfo = ContactInfo()
        val token = response.jwt
        // TOKEN is written only for a non-null jwt, so an earlier stored token stays when the
        // response has none.
        if (token != null) {
            PreferenceManager.getInstance().putString("TOKEN", token)
            contactInfo.token = token
        }
        // The whole response is stored as JSON under LOGIN_RESPONSE, which the FCM success handler
        // parses to read isFirstVisit.
        val responseJson = gson.toJson(response)
        PreferenceManager.getInstance()
            .putString("LOGIN_RESPONSE", responseJson)
        val contactResponse = response.contact
        if (contactResponse != null) {
            contactInfo.contactResponse = contactResponse
            val contactId = contactResponse.id
            if (contactId != null) {
                PreferenceManager.getInstance()
                    .putString("CONTACT_ID", contactId)
            }
            PreferenceManager.getInstance()
                .putString("FIRST_NAME", contactResponse.name ?: "")
            val responseContactJson = gson.toJson(contactResponse)
            PreferenceManager.getInstance().putString(
                "CONTACT_RESPONSE",
                responseContactJson,
            )
            // LAST_NAME is written only for a non-empty surname, while FIRST_NAME is always
            // written (empty for a null name). A contact without a surname therefore keeps any
            // last name stored earlier.
            if (response.contact?.surname?.isNotEmpty() == true) {
                PreferenceManager.getInstance().putString(
                    "LAST_NAME",
                    response.contact?.surname ?: "",
                )
            }
        }
        // Runs even without a contact, adding a ContactInfo that holds at most the token.
        ContactManager.addContact(contactInfo, isMainContact = true)
    }

    /**
     * Wraps a contact from the e-mail lookup in a new ContactInfo and adds it to ContactManager
     * with the given main flag. It writes nothing to preferences.
     */
    private fun saveCurrentContact(expoContactResponse: ExpoContactResponse, isMainContact: Boolean) {
        val contactInfo = ContactInfo()
        LogInstrumentation.d(
            "TAG",
            "saveCurrentContact: expoContactResponse " + gson.toJson(expoContactResponse),
        )
        contactInfo.contactResponse = expoContactResponse
        ContactManager.addContact(contactInfo, isMainContact)
    }

    /**
     * Hides the soft keyboard through InputMethodManager using this view's window token; the login
     * and units observers call it while loading.
     */
    fun View.hideKeyboard() {
        val imm = context.getSystemService(
            Context.INPUT_METHOD_SERVICE,
        ) as InputMethodManager

        // Flags 0 requests no special hide conditions.
        imm.hideSoftInputFromWindow(windowToken, 0)
    }
}
