/*
 * Shows the login screen where the user enters an email and asks for a one-time password, with
 * Google sign-in as a second path. onCreateView inflates a data-binding layout, links the
 * fragment's view-lifecycle owner and UnitsRequests into LoginViewModel, signs out, sets up the
 * bound fields, registers observers and returns a ComposeView that renders LoginScreen. The send
 * button copies emailState into a LoginModel and calls sendVerification. Results come back as
 * one-shot events on four LiveData streams that set field errors, toggle the progress bar, launch
 * Google sign-in or navigate. A Google account picked by the user returns through onActivityResult
 * to afterChoosingAccount, which calls loginWithGoogle or posts an error event into
 * viewModel.response.
 */
package com.calsavia.socienta.presentation.auth.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.compose.ui.platform.ComposeView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.newrelic.agent.android.instrumentation.Instrumented
import com.calsavia.socienta.data.requests.UnitsRequests
import com.calsavia.socienta.databinding.FragmentLogInBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.LoginModel
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.email_procedures.EmailEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.password_procedures.PasswordEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.fragment.fragments_with_loading.ProgressBarFragments
import com.calsavia.socienta.presentation.auth.login.provider.LogInConnectionMessage
import com.calsavia.socienta.presentation.auth.login.provider.LogInValidationMessage
import com.calsavia.socienta.presentation.auth.login.provider.LoginActions
import com.calsavia.socienta.presentation.components.CustomButton
import com.calsavia.socienta.presentation.components.CustomImage
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.fontDimensionResourceDp
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.presentation.components.input_field.TextInputEmail
import com.calsavia.socienta.presentation.home.HomeActivity
import com.calsavia.socienta.ui.theme.white
import com.calsavia.socienta.utils.CustomSnackBar
import com.calsavia.socienta.utils.PreferenceManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ProgressBarFragments::class)
@Instrumented
class LogInFragment : Hilt_LogInFragment() {

    /**
     * Assigned in setEditTexts during onCreateView, so reading either field before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var emailField: EmailEditTextOverFlowTitleProcedures
    private lateinit var passField: PasswordEditTextOverFlowTitleProcedures

    /**
     * Scoped to this fragment and handed to the login view model in onCreateView, so both share
     * one instance.
     */
    private val unitsViewModel: UnitsRequests by viewModels()
    val viewModel: LoginViewModel by viewModels()
    /**
     * Stays null when no arguments are supplied; LoginScreen compares with == true, so null is
     * treated like false.
     */
    var isSignUp: Boolean? = null

    /**
     * Binding Data
     */
    lateinit var binding: FragmentLogInBinding

    /**
     * Compose Action Values
     */

    var errorState = mutableStateOf<String?>(null)
    /**
     * Holds the latest text from TextInputEmail; the send button and the SHOW_PASSWORD_FIELD
     * handler both read it, and errorState is passed to the same input so validation events can
     * show an error under it.
     */
    var emailState = mutableStateOf("")

    /**
     * Lays out a back arrow, logo, building image, two headings, the email input and the send
     * button in a scrollable ConstraintLayout.
     */
    @Preview(showBackground = true)
    @Composable
    fun LoginScreen(
        modifier: Modifier = Modifier
    ) {
        // A new model with empty fields is made on each composition; only email is filled before
        // sendVerification, so the password stays an empty string.
        val loginModel = LoginModel("", "")
        // Each createRefFor name must equal a layoutId string used below, otherwise that
        // composable gets no constraints from this set.
        val constraints = ConstraintSet {
            val btnBack = createRefFor("btn_back")
            val imgLogo = createRefFor("img_logo")
            val signInBuildingImage = createRefFor("sign_in_building_image")
            val signInText = createRefFor("sign_in_text")
            val signInText2 = createRefFor("sign_in_text_2")
            val emailEditTextLayout = createRefFor("email_edit_text_layout")
            val signInButton = createRefFor("sign_in_button")
            constrain(btnBack) {
                // Only the back arrow is pinned to the parent top, 30dp down and 20dp from the
                // start; every later element hangs off the bottom of the one before it.
                top.linkTo(parent.top, 30.dp)
                start.linkTo(parent.start, 20.dp)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
            }
            constrain(imgLogo) {
                // Linking both start and end to the parent centers the logo horizontally, and
                // percent(0.7f) makes it 70% of the parent width.
                top.linkTo(btnBack.bottom, 30.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.percent(0.7f)
                height = Dimension.wrapContent
            }
            // No width or height is set here, so the image keeps the size given by its width and
            // height modifiers.
            constrain(signInBuildingImage) {
                top.linkTo(imgLogo.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            constrain(signInText) {
                top.linkTo(signInBuildingImage.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // fillToConstraints stretches the text between the parent's start and end, so
                // horizontal padding is what keeps it off the edges.
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
            constrain(signInText2) {
                top.linkTo(signInText.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
            constrain(emailEditTextLayout) {
                top.linkTo(signInText2.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
            constrain(signInButton) {
                top.linkTo(emailEditTextLayout.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
        }
        // fillMaxSize together with verticalScroll lets the column of content scroll when it is
        // taller than the screen.
        ConstraintLayout(
            constraints,
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            CustomImage(
                modifier = Modifier
                    .clickable {
                        // Goes back one destination in the navigation graph, the same as the bound
                        // back button in setUp.
                        findNavController().navigateUp()
                    }
                    .layoutId("btn_back"),
                painter = painterResource(R.drawable.back_arrow_main),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(colorResource(R.color.my_primary_10))
            )

            CustomImage(
                modifier = Modifier
                    .layoutId("img_logo")
                    .height(dimensionResource(R.dimen.login_logo_height)),
                painter = painterResource(R.drawable.colored_socienta_logo_image),
                contentScale = ContentScale.Fit
            )
            CustomImage(
                modifier = Modifier
                    .padding(vertical = dimensionResource(R.dimen.vertical_30dp))
                    .width(dimensionResource(R.dimen.login_building_width))
                    .height(dimensionResource(R.dimen.login_building_height))
                    .layoutId("sign_in_building_image"),
                painter = painterResource(R.drawable.logo_image),
                contentScale = ContentScale.Fit,
            )
            // isSignUp is a plain property, not Compose state, so this text only reflects the
            // value it has when the screen composes or recomposes.
            CustomText(
                modifier = Modifier
                    .layoutId("sign_in_text")
                    .padding(horizontal = fontDimensionResourceDp(R.dimen.vertical_20dp)),
                text = if (isSignUp == true) {
                    // Joins three resources, e.g. the welcome_to text, a space, app_name and "!"
                    // with no further formatting.
                    stringResource(R.string.welcome_to) + " " + stringResource(R.string.app_name) + "!"
                } else {
                    stringResource(R.string.welcome_back)
                },
                color = colorResource(id = com.payfort.fortpaymentsdk.R.color.colorBlack),
                fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start
            )

            CustomText(
                modifier = Modifier
                    .layoutId("sign_in_text_2")
                    .padding(horizontal = fontDimensionResourceDp(R.dimen.vertical_20dp)),
                text = if (isSignUp == true) {
                    stringResource(R.string.enter_email_to_receive_otp)
                } else {
                    stringResource(R.string.enter_email_to_receive_otp_for_login)
                },
                color = Color(0xFF1C1C1C),
                fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )

            // Input changes only update emailState; nothing here writes them back into the bound
            // email EditText.
            TextInputEmail(
                Modifier
                    .padding(horizontal = dimensionResource(R.dimen.vertical_20dp))
                    .padding(top = dimensionResource(R.dimen.vertical_12dp))
                    .layoutId("email_edit_text_layout"),
                getString(R.string.enter_email),
                true,
                "",
                errorState = errorState,
                onValueChange = { newValue ->
                    emailState.value = newValue
                }
            )

            // On click the current emailState becomes loginModel.email and the view model starts
            // verification; the result arrives through the observers.
            CustomButton(
                modifier = Modifier
                    .layoutId("sign_in_button")
                    .padding(fontDimensionResourceDp(R.dimen.vertical_20dp)),
                text = stringResource(R.string.send_one_time_password),
                textColor = white,
                textSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                fontWeight = FontWeight.SemiBold,
                backgroundColor = colorResource(id = R.color.my_primary_10),
                onClick = {
                    loginModel.email = emailState.value
                    viewModel.sendVerification(loginModel)
                }
            )
        }
    }

    /**
     * Order matters: binding must be inflated before setEditTexts, setUp and setObservers touch
     * its views, and setUp sets isSignUp before LoginScreen is composed.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.i("LogInFragment", "On Create")
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_log_in, container, false)

        // The action bar is hidden only when the host is an AppCompatActivity; other hosts are
        // left unchanged.
        if (requireActivity() is AppCompatActivity) {
            (requireActivity() as AppCompatActivity).supportActionBar?.hide()
        }
        Log.i("LogInFragment", "Properties are created")

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // The view model gets the view's lifecycle owner, not the fragment's, so anything it
        // observes with it stops when the view is destroyed.
        viewModel.owner = this.viewLifecycleOwner
        unitsViewModel.setViewLifecycleOwner(viewLifecycleOwner)

        viewModel.unitsViewModel = unitsViewModel
        // This LoginModel is separate from the one created inside LoginScreen.
        binding.loginModel = LoginModel("", "")

        setEditTexts()

        // Sign-out runs every time the view is created, including on return from a back-stack
        // entry.
        viewModel.signOut()

        setUp()
        setObservers()
        // The ComposeView hosting LoginScreen is the view this method returns.
        val composeView = ComposeView(requireContext()).also {
            it.setContent { LoginScreen() }
        }
        return composeView
    }

    /**
     * getBoolean returns false when the key is missing; if arguments is null the block is skipped
     * and isSignUp stays null.
     */
    private fun setUp() {
        arguments?.let {
            isSignUp = it.getBoolean("isSignUp")
            if (isSignUp == true) {
                binding.signInText.text = getString(R.string.welcome_to_socienta)
                binding.signInText2.text = getString(R.string.enter_email_to_receive_otp)
            } else {
                binding.signInText.text = getString(R.string.welcome_back)
                binding.signInText2.text = getString(R.string.enter_email_to_receive_otp_for_login)
            }
        }
        // Pressing the bound back arrow pops the navigation stack.
        binding.btnBack.setOnSingleCLick {
            this.findNavController().navigateUp()
        }
    }

    /**
     * Falls back to an empty label when the fragment has no context.
     */
    private fun setEditTexts() {
        //Email
        emailField = EmailEditTextOverFlowTitleProcedures(
            binding.emailEditTextLayout,
            getContext()?.getString(R.string.enter_email) ?: "",
            true
        )
        //Password
        passField = PasswordEditTextOverFlowTitleProcedures(
            binding.passEditTextLayout,
            getContext()?.getString(R.string.password) ?: ""
        )
        // Both wrappers are built first and shape() is then called on each.
        emailField.shape()
        passField.shape()

        // The relative order is start, top, end, bottom, so the icon goes at the end of the field;
        // zero means no drawable on that side.
        binding.emailEditTextLayout.templateEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, R.drawable.ic_email_new, 0
        )
        binding.passEditTextLayout.templateEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, R.drawable.ic_password_new, 0
        )
    }

    private fun setObservers() {

        // Each stream is wrapped in EventObserver, and content arrives through
        // onEventUnhandledContent.
        viewModel.validationResponse.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<LogInValidationMessage> {
            override fun onEventUnhandledContent(event: LogInValidationMessage) {
                when (event) {
                    // Email errors go both to the bound EditText and to errorState, which is the
                    // one shown under the Compose input.
                    LogInValidationMessage.EMPTY_EMAIL -> {
                        binding.emailEditTextLayout.templateEditText.error = event.message()
                        errorState.value = event.message()
                    }
                    // Password errors only reach the bound password field, since LoginScreen has
                    // no password input.
                    LogInValidationMessage.EMPTY_PASS -> {
                        binding.passEditTextLayout.templateEditText.error = event.message()
                    }
                    LogInValidationMessage.SHORT_PASSWORD -> {
                        binding.passEditTextLayout.templateEditText.error = event.message()
                    }
                    LogInValidationMessage.INVALID_EMAIL -> {
                        binding.emailEditTextLayout.templateEditText.error = event.message()
                        errorState.value = event.message()
                    }
                    else -> {
                        /* Nothing to do*/
                    }
                }
            }
        }))

        viewModel.response.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<LogInConnectionMessage> {
            override fun onEventUnhandledContent(event: LogInConnectionMessage) {
                // WAITING hides the keyboard and shows the progress bar; any other state hides it,
                // and all but SIGNED also show a failure snack.
                if (event == LogInConnectionMessage.WAITING) {
                    this@LogInFragment.view?.let { hideKeyboard(it) }
                    showProgressBar(binding.signInProgressBar, true)
                } else {
                    if (event != LogInConnectionMessage.SIGNED) failedSignIn(event)
                    showProgressBar(binding.signInProgressBar, false)
                }
            }
        }))
        viewModel.ask4Google.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Boolean> {
            override fun onEventUnhandledContent(event: Boolean) {
                // Only a true event launches the Google sign-in picker; false is ignored.
                if (event) signInUsingGoogle()
            }
        }))
        viewModel.actionsEvent.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<LoginActions> {
            override fun onEventUnhandledContent(event: LoginActions) {
                when (event) {
                    // Starts HomeActivity and then finishes the host activity so back does not
                    // return to login; the cast assumes the host is an AppCompatActivity.
                    LoginActions.GoToHomePage -> {
                        showProgressBar(binding.signInProgressBar, false)
                        requireActivity().startActivity(
                            Intent(requireActivity(), HomeActivity::class.java)
                        )
                        (requireActivity() as AppCompatActivity).finish()
                    }
                    LoginActions.GoToForgetPassword -> {
                        findNavController().navigate(
                            LogInFragmentDirections.actionSignInFragmentToForgetPasswordFragment2()
                        )
                    }
                    LoginActions.SHOW_PASSWORD_FIELD -> {
                        showProgressBar(binding.signInProgressBar, false)
                        var email =
                            binding.emailEditTextLayout.templateEditText.text.toString()
                        if (email.isBlank()) { email = emailState.value }
                        // Saves the email under "EMAIL" before navigating to the verification
                        // screen.
                        PreferenceManager.getInstance().putString("EMAIL", email)
                        showCustomSnackBar(requireView(), getString(R.string.code_sent_successfully), 0, CustomSnackBar.SnackBarType.SUCCESS)
                        // When onTesting is true the snack still shows but navigation is skipped.
                        if (!onTesting) {
                            findNavController().navigate(LogInFragmentDirections.actionSignInFragmentToVerificationFragment())
                        }
                    }
                    else -> {
                        /* Nothing to do*/
                    }
                }
            }
        }))
        Log.i("LogInFragment", "Observers are done")
    }

    /**
     * The soft keyboard is dismissed using the window token of the given view.
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Requests the default profile plus email and an ID token for the client_release_id string,
     * then starts the picker with RC_SIGN_IN so the result returns to onActivityResult.
     */
    private fun signInUsingGoogle() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.client_release_id))
            .requestEmail()
            .build()
        val googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
        val signInIntent = googleSignInClient.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    /**
     * Logs the failure reason and shows the message from the LogInConnectionMessage as a snack.
     */
    private fun failedSignIn(message: LogInConnectionMessage) {
        Log.i("LogInFragment", "Sign In is failed because of ${message.message()}")
        showSnack(message.message())
    }

    /**
     * Only results tagged RC_SIGN_IN are handled; the !! on data throws if that result arrives
     * without an intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("LogInFragment", "return Activity")

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            afterChoosingAccount(data!!, requireActivity())
        }
    }

    /**
     * On success the account's email and ID token, with null turned into "", go to
     * loginWithGoogle; on failure an error event is posted to viewModel.response, so the response
     * observer shows it and hides the progress bar.
     */
    private fun afterChoosingAccount(data: Intent, activity: Activity) {
        Log.i("LogInFragment", "Processing the chosen email ... ")
        val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
        // Read before the branch; it is only logged when the task was not successful.
        val errorMessage = task.exception
        if (task.isSuccessful) {
            try {
                val account = task.getResult(ApiException::class.java)!!
                viewModel.loginWithGoogle(account.email.orEmpty(), account.idToken.orEmpty())
            } catch (e: ApiException) {
                // The ApiException status code indicates the detailed failure reason.
                // Please refer to the GoogleSignInStatusCodes class reference for more information.
                viewModel.response.value = Event(LogInConnectionMessage.GOOGLE_SIGN_IN_FAILED)
                Log.w("SignInActivity", "Google sign in failed", e)
            }
        } else {
            // An unsuccessful task is reported as CONNECTION_ERROR, and a getResult ApiException
            // as GOOGLE_SIGN_IN_FAILED.
            viewModel.response.value = Event(LogInConnectionMessage.CONNECTION_ERROR)
            Log.w("SignInActivity", errorMessage.toString())
        }
    }

    companion object {
        /**
         * Request code passed to startActivityForResult and checked again in onActivityResult to
         * pick out the Google result.
         */
        private const val RC_SIGN_IN = 130
    }
}
