/*
 * Drives the login screen by checking email and password input and calling the repository for
 * password, Google and verification requests. It reports outcomes through three LiveData streams
 * of one-shot Event values: validation results go to validationResponse, network status to
 * response, and navigation commands to actionsEvent. Password login stores the token and email in
 * preferences and finishes through onSuccessful. Google login stores the token and then loads user
 * and community data through fetchUserData, which needs owner and unitsViewModel to be assigned
 * first. Verification is a two-call flow on one LoginModel: the first call verifies the email and
 * flags the model, and the second performs the login.
 */
package com.calsavia.socienta.presentation.auth.login

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.LoginRequest
import com.calsavia.socienta.data.remote.requests.VerifyRequest
import com.calsavia.socienta.data.remote.responses.LoginResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.data.requests.UnitsRequests
import com.calsavia.socienta.data.requests.user.user_update.SequentialUpdateUser
import com.calsavia.socienta.model.Community
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.LogInGoogleModel
import com.calsavia.socienta.model.LoginModel
import com.calsavia.socienta.model.before_registration.UserBeforeAuth
import com.calsavia.socienta.model.user.User
import com.calsavia.socienta.model.user.user_manager.UserManager
import com.calsavia.socienta.presentation.auth.login.provider.LogInConnectionMessage
import com.calsavia.socienta.presentation.auth.login.provider.LogInValidationMessage
import com.calsavia.socienta.presentation.auth.login.provider.LoginActions
import com.calsavia.socienta.utils.Const
import com.calsavia.socienta.utils.PreferenceManager

import java.util.ArrayList

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Coroutines started with launch run on the injected coroutineContext, and their results are
 * written with setValue, so that context has to dispatch on the main thread.
 */
@Instrumented
@HiltViewModel
class LoginViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel() ,CoroutineScope {
    @Inject
    lateinit var gson: Gson
    /**
     * Lifecycle owner used to observe the user and units results in fetchUserData; it is lateinit,
     * so it must be assigned before a Google login succeeds or that call throws.
     */
    lateinit var owner: LifecycleOwner
    /**
     * Network progress and outcome messages such as WAITING, SIGNED and the error kinds.
     */
    val response = MutableLiveData<Event<LogInConnectionMessage>>()
    /**
     * Form validation results; isValidLogin also reads its own last value back to decide what it
     * returns.
     */
    val validationResponse = MutableLiveData<Event<LogInValidationMessage>>()
    /**
     * Source of the community list observed in fetchUserData; like owner, it must be assigned
     * before that method runs.
     */
    lateinit var unitsViewModel: UnitsRequests
    val ask4Google = MutableLiveData<Event<Boolean>>()
    /**
     * Navigation commands such as going home, showing the password field or opening password
     * recovery.
     */
    val actionsEvent = MutableLiveData<Event<LoginActions>>()

    init {
        LogInstrumentation.i(TAG, "View Model is initialized")
        // A new UserBeforeAuth is handed to setInst each time this view model is constructed.
        UserBeforeAuth.setInst(UserBeforeAuth())


    }

    private fun isValidLogin(email: String, password: String): Boolean {
        var status = LogInValidationMessage.VALID
        // VALID is posted first so that a previously shown error is cleared when every check
        // passes.
        validationResponse.value = Event(status)
        if (email.isNullOrBlank()) {
            validationResponse.value = Event(LogInValidationMessage.EMPTY_EMAIL)
            return false
        } else if (!Const.EMAIL_ADDRESS.matcher(email).matches()) {
            validationResponse.value = Event(LogInValidationMessage.INVALID_EMAIL)
            return false
        }
        status = verifyPassword(password)
        if (status != LogInValidationMessage.VALID) {
            validationResponse.value = Event(status)
        }
        // The result is read back from the LiveData: it is still VALID only if no check above
        // overwrote it.
        return validationResponse.value?.peekContent() == LogInValidationMessage.VALID
    }

    /**
     * Minimum length is 6 characters: "" gives EMPTY_PASS, "12345" gives SHORT_PASSWORD and
     * "123456" gives VALID. The empty check comes second but is still reachable, because an empty
     * string fails the first condition.
     */
    private fun verifyPassword(password: String): LogInValidationMessage {
        return if (password.isNotEmpty() && password.length >= 6) LogInValidationMessage.VALID
        else if (password.isEmpty()) LogInValidationMessage.EMPTY_PASS
        else LogInValidationMessage.SHORT_PASSWORD
    }

    /**
     * Entry point for email and password login. Nothing is sent unless isValidLogin passes; in
     * that case WAITING is posted before the request starts so the screen can show progress.
     */
    fun login(loginModel: LoginModel) {
        LogInstrumentation.i(TAG, "Email: ${loginModel.email}")
        if (isValidLogin(loginModel.email, loginModel.password)) {
            LogInstrumentation.i(TAG, "Content is Valid")
            response.value = Event(LogInConnectionMessage.WAITING)
            signIn(loginModel.email, loginModel.password)
        } else LogInstrumentation.e(
            TAG, "Content isn't Valid ${loginModel.email}!!!"
        )

    }

    /**
     * Runs the request in a coroutine on this scope and maps the Resource result onto response.
     * The casts assume a LoginResponse in Success, an ErrorManager in DataError and a String in
     * Exception; any other payload type throws ClassCastException.
     */
    private fun signIn(email: String, pass: String) {
        launch {
            val resource = dataRepository.login(
                LoginRequest(
                    email,
                    pass
                )
            )
            when (resource) {
                is Resource.Success -> {
                    val loginResponse: LoginResponse = resource.response as LoginResponse
                    val token = loginResponse.jwt
                    // The token is stored only when the server returned one, but the email is
                    // saved on every success.
                    if (token != null)
                        PreferenceManager.getInstance().putString("TOKEN", token)
                    PreferenceManager.getInstance().putString("EMAIL", email)
                    onSuccessful()
                }
                is Resource.DataError -> {
                    val responseError: ErrorManager = resource.response as ErrorManager
                    LogInstrumentation.i(TAG, "DATA ERROR: ${responseError.error}")
                    // A 404 is shown as an unknown email and a 401 as an unverified account.
                    if (responseError.code == 404) {
                        response.setValue(Event(LogInConnectionMessage.EMAIL_IS_NOT_EXIST))
                    } else if (responseError.code == 401) {
                        response.value = Event(LogInConnectionMessage.NOT_VERIFIED)
                    }
                }
                is Resource.Exception -> {
                    val errorMessage = resource.response as String
                    LogInstrumentation.i(TAG, "Exception: $errorMessage")
                    response.value = Event(LogInConnectionMessage.CONNECTION_ERROR)
                }
            }
        }
    }


    /**
     * Called only after a successful Google login. It starts SequentialUpdateUser with a fresh
     * userData holder, then observes both that holder and unitsViewModel.response with owner. A
     * new observer receives the value a LiveData holds when it is registered, so a value already
     * posted during update() is still delivered. Both success paths call onSuccessful, so SIGNED
     * and GoToHomePage can be posted once from each stream.
     */
    private fun fetchUserData() {

        val userData = MutableLiveData<Event<Resource<User>>>()
        SequentialUpdateUser(
            owner, userData, dataRepository, coroutineContext
        ).update()
        unitsViewModel.response.observe(owner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<ArrayList<Community>>> {
            override fun onEventUnhandledContent(event: Resource<ArrayList<Community>>) {
                when (event) {
                    is Resource.Success -> {
                        onSuccessful()
                    }
                    is Resource.Loading -> {
                        response.value = Event(LogInConnectionMessage.WAITING)
                    }
                    is Resource.DataError<*> -> {
                        val responseError: ErrorManager = event.response as ErrorManager
                        // The error text must match exactly; an incomplete-data reply from the
                        // units request sends the user home instead of showing an error.
                        if (responseError.error == "Data Not Completed")
                            actionsEvent.value = Event(LoginActions.GoToHomePage)
                        else
                            response.value =
                                Event(LogInConnectionMessage.CONNECTION_ERROR)
                    }
                    is Resource.Exception -> {
                        response.value = Event(LogInConnectionMessage.CONNECTION_ERROR)
                    }
                }
            }

        }))

        userData.observe(owner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<User>> {
            override fun onEventUnhandledContent(event: Resource<User>) {
                when (event) {
                    is Resource.Success -> {
                        val user = event.response as User
                        // The user is registered with UserManager before the success messages are
                        // posted.
                        UserManager.logInd(user)
                        onSuccessful()
                    }
                    is Resource.Loading -> {
                        response.value = Event(LogInConnectionMessage.WAITING)
                    }
                    is Resource.DataError<*> -> {
                        val responseError: ErrorManager = event.response as ErrorManager
                        // The same incomplete-data reply for the user request leads to GoToAuth
                        // rather than the home page.
                        if (responseError.error == "Data Not Completed")
                            actionsEvent.value = Event(LoginActions.GoToAuth)
                        else
                            response.value = Event(LogInConnectionMessage.CONNECTION_ERROR)
                    }
                    is Resource.Exception -> {
                        response.value = Event(LogInConnectionMessage.CONNECTION_ERROR)
                    }
                }
            }

        }))
    }

    /**
     * Emits a navigation request only; no network call is made.
     */
    fun forgetPassword() {
        actionsEvent.value = Event(LoginActions.GoToForgetPassword)
    }

    fun signOut() {

    }

    /**
     * Mirrors signIn, but sends a LogInGoogleModel and does not save the email. On success it
     * loads user data through fetchUserData instead of finishing directly.
     */
    fun loginWithGoogle(email: String, idToken: String) {
        launch {
            val resource = dataRepository.login(
                LogInGoogleModel(
                    email,
                    idToken
                )
            )
            when (resource) {
                is Resource.Success -> {
                    val loginResponse: LoginResponse = resource.response as LoginResponse
                    val token = loginResponse.jwt
                    if (token != null)
                        PreferenceManager.getInstance().putString("TOKEN", token)
                    fetchUserData()
                }
                is Resource.DataError -> {
                    val responseError: ErrorManager = resource.response as ErrorManager
                    LogInstrumentation.i(TAG, "DATA ERROR: ${responseError.error}")
                    if (responseError.code == 404) {
                        response.setValue(Event(LogInConnectionMessage.EMAIL_IS_NOT_EXIST))
                    } else if (responseError.code == 401) {
                        response.value = Event(LogInConnectionMessage.NOT_VERIFIED)
                    }
                }
                is Resource.Exception -> {
                    val errorMessage = resource.response as String
                    LogInstrumentation.i(TAG, "Exception: ${errorMessage}")
                    response.value = Event(LogInConnectionMessage.CONNECTION_ERROR)
                }
            }
        }
    }

    /**
     * Two-step flow on the same LoginModel. While verified is false it asks the server to verify
     * the email; sendVerificationRequest sets verified to true on success, so the next call with
     * that same instance goes to login. Passing a new model starts again at the verification step.
     */
    fun sendVerification(loginModel: LoginModel) {
        LogInstrumentation.d(TAG, "sendVerification: ${loginModel.email}")
        if (isValidEmail(loginModel.email)) {
            response.value = Event(LogInConnectionMessage.WAITING)
            LogInstrumentation.d(TAG, "sendVerification: ${loginModel.verified}")
            if (!loginModel.verified) sendVerificationRequest(loginModel)
            else login(loginModel)
        } else if (loginModel.email.isNullOrBlank())
            validationResponse.value = Event(LogInValidationMessage.EMPTY_EMAIL)
        else
            validationResponse.value = Event(LogInValidationMessage.INVALID_EMAIL)
    }
    /**
     * Changes the caller's model on success, and that change is what moves sendVerification on to
     * the login step.
     */
    private fun sendVerificationRequest(model: LoginModel) {
        launch {
            val resource = dataRepository.verify(
                VerifyRequest(model.email))
            when (resource) {
                is Resource.Success -> {
                    actionsEvent.value = Event(LoginActions.SHOW_PASSWORD_FIELD)
                    model.verified = true
                }
                is Resource.DataError -> {
                    val responseError: ErrorManager = resource.response as ErrorManager
                    LogInstrumentation.i(TAG, "DATA ERROR: ${responseError.error}")
                    if (responseError.code == 404) {
                        response.setValue(Event(LogInConnectionMessage.EMAIL_IS_NOT_EXIST))
                    } else if (responseError.code == 401) {
                        response.value = Event(LogInConnectionMessage.NOT_VERIFIED)
                    } else {
                        response.value = Event(LogInConnectionMessage.UNKNOWN_ERROR)
                    }
                }
                is Resource.Exception -> {
                    val errorMessage = resource.response as String
                    LogInstrumentation.i(TAG, "Exception: $errorMessage")
                    response.value = Event(LogInConnectionMessage.CONNECTION_ERROR)
                }
            }
        }
    }

    /**
     * Same checks as the email part of isValidLogin, but it posts no validation message.
     */
    private fun isValidEmail(email: String): Boolean =
        !email.isNullOrBlank() && Const.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * Shared finish for every successful path. SIGNED is posted before GoToHomePage, so observers
     * of response see the signed state before the navigation command arrives.
     */
    fun onSuccessful() {
        LogInstrumentation.d(TAG,"The sign in is Done !!")
        response.value = Event(LogInConnectionMessage.SIGNED)
        actionsEvent.value = Event(LoginActions.GoToHomePage)
    }

    companion object {
        private const val TAG = "LoginViewModel"
    }

}
