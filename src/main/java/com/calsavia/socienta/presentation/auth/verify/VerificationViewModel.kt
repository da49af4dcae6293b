/*
 * Drives the account verification screen. It checks the login form and signs in, requests a
 * verification email, and loads a user's contacts, units and documents. It also registers the
 * device's push token and runs a countdown before a resend. Each result is posted as an
 * Event-wrapped Resource on one of the LiveData fields, and the screen observes those fields. Unit
 * loading runs in a fixed order: fetchUnitsByContacts first writes each available contact's client
 * from its units, then starts fetchMyUnits, which reports on unitsResponseResponse.
 */
package com.calsavia.socienta.presentation.auth.verify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation.d
import com.newrelic.agent.android.instrumentation.LogInstrumentation.e
import com.newrelic.agent.android.instrumentation.LogInstrumentation.i
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.LoginRequest
import com.calsavia.socienta.data.remote.requests.PostFCMRequest
import com.calsavia.socienta.data.remote.requests.VerifyRequest
import com.calsavia.socienta.data.remote.responses.LoginResponse
import com.calsavia.socienta.data.remote.responses.MyUnitsResponse
import com.calsavia.socienta.data.remote.responses.PostFCMResponse
import com.calsavia.socienta.data.remote.responses.UnitResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.data.requests.MyUnitsRequests
import com.calsavia.socienta.data.requests.documents.DocumentsRequests
import com.calsavia.socienta.model.ContactM
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.LoginModel
import com.calsavia.socienta.presentation.auth.login.provider.LogInValidationMessage
import com.calsavia.socienta.utils.Const
import com.calsavia.socienta.utils.user_management.ContactManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope with the injected coroutineContext, so every bare launch below runs in
 * that context; only startTimer uses viewModelScope.
 */
@Instrumented
@HiltViewModel
class VerificationViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {
    /**
     * Carries the sign-in outcome, and also the failures from sendVerificationRequest, so one
     * observer handles errors from both flows.
     */
    val mutableLiveData = MutableLiveData<Event<Resource<LoginResponse>>>()

    val validationResponse = MutableLiveData<Event<LogInValidationMessage>>()

    /**
     * Written by two paths: a failed per-contact unit fetch in fetchUnitsByContacts, and the
     * MyUnitsRequests started by fetchMyUnits.
     */
    val unitsResponseResponse =
        MutableLiveData<Event<Resource<ArrayList<MyUnitsResponse>>>>()

    val docsResponseResponse =
        MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()

    val verifyActions = MutableLiveData<Event<VerifyActions>>()

    private val responseUnits =
        MutableLiveData<Event<Resource<ArrayList<UnitResponse>>>>()

    val contactsEmailResponse =
        MutableLiveData<Event<Resource<ArrayList<ContactM>>>>()

    /**
     * Counts down from 60 seconds; screens read it through the read-only remainingSeconds.
     */
    private val _remainingSeconds = MutableStateFlow(60)

    val remainingSeconds: StateFlow<Int> = _remainingSeconds

    val postFCMResponse =
        MutableLiveData<Event<Resource<PostFCMResponse>>>()

    /**
     * Checks run in order: blank email, email pattern, then password. The first failing check
     * posts its message and returns false, so only one message is shown at a time.
     */
    private fun isValidLogin(
        emailStr: String,
        passwordStr: String
    ): Boolean {
        // VALID is posted first, so input that passes every check leaves VALID on
        // validationResponse rather than an earlier error.
        validationResponse.value =
            Event(LogInValidationMessage.VALID)
        if (emailStr.isBlank()) {

            validationResponse.value =
                Event(LogInValidationMessage.EMPTY_EMAIL)
            return false
        } else if (!Const.EMAIL_ADDRESS.matcher(emailStr).matches()) {

            validationResponse.value =
                Event(LogInValidationMessage.INVALID_EMAIL)
            return false
        }


        // For example, the password "abc" yields SHORT_PASSWORD, which is logged, posted and stops
        // the login.
        val passErrorMessage = verifyPassword(passwordStr)
        if (passErrorMessage != LogInValidationMessage.VALID) {
            d("LoginViewModel", "isValidLogin: $passErrorMessage")

            validationResponse.value = Event(passErrorMessage)
            return false
        }
        if (validationResponse.value?.peekContent() != LogInValidationMessage.VALID) {
            return false
        }
        return true
    }

    /**
     * Empty gives EMPTY_PASS and 1 to 5 characters give SHORT_PASSWORD; 6 or more characters, e.g.
     * "abcdef", give VALID, with no other rule on content.
     */
    private fun verifyPassword(passwordStr: String): LogInValidationMessage {
        return if (passwordStr.isNotEmpty() && passwordStr.length >= 6) {
            LogInValidationMessage.VALID
        } else {
            if (passwordStr.isEmpty()) {
                LogInValidationMessage.EMPTY_PASS
            } else {
                LogInValidationMessage.SHORT_PASSWORD
            }
        }
    }

    /**
     * The password is trimmed before it is checked and sent, but the email is not. "  abcdef  "
     * therefore passes as "abcdef", while an email with surrounding spaces fails the pattern.
     */
    fun login(loginModel: LoginModel) {
        i("LoginViewModel", "Email: " + loginModel.email)


        if (isValidLogin(loginModel.email, loginModel.password.trim())) {
            i("LoginViewModel", "Content is Valid")
            signIn(loginModel.email, loginModel.password.trim())
        } else {
            e(
                "LoginViewModel",
                "Content isn't Valid ${loginModel.email}!!!"
            )
        }
    }

    @Inject
    lateinit var gson: Gson

    private fun signIn(
        email: String, password: String
    ) {
        // Loading is set before the coroutine starts, so the observer shows progress before the
        // network call begins.
        mutableLiveData.value = Event(Resource.Loading())
        launch {
            val response = dataRepository.login(LoginRequest(email, password))

            // Each repository result is rewrapped as a Resource of the same kind and carries the
            // same payload.
            when (response) {
                is Resource.DataError -> {
                    val res = response.response as ErrorManager
                    i("LoginViewModel", "DATA ERROR: " + res.error)
                    mutableLiveData.value =
                        Event(Resource.DataError(res))
                }

                is Resource.Exception -> {
                    val res = response.response as String
                    i("LoginViewModel", "Exception: $res")
                    mutableLiveData.value =
                        Event(Resource.Exception(res))
                }

                is Resource.Success -> {
                    val res = response.response as LoginResponse
                    mutableLiveData.value =
                        Event(Resource.Success(res))
                }
            }
        }
    }


    /**
     * A new MyUnitsRequests is built on each call and given unitsResponseResponse, so its result
     * reaches the same observer as the failures from fetchUnitsByContacts.
     */
    private fun fetchMyUnits(contactId: String) {
        MyUnitsRequests(
            unitsResponseResponse, dataRepository, coroutineContext
        ).updateMyUnits(contactId)
    }

    fun fetchUnitsByContacts(email: String) {
        launch {
            responseUnits.value = Event(Resource.Loading())

            // coroutineScope suspends until every async fetch has finished, and the fetches run
            // concurrently. If one throws, the others are cancelled and the exception propagates
            // out of this launch.
            val results: List<Pair<String, Resource<ArrayList<UnitResponse>>>> = coroutineScope {
                // mapNotNull drops contacts whose id is null (let returns null) or blank. The
                // results keep the order of the remaining contacts.
                ContactManager.availableContacts.mapNotNull { contact ->
                    contact.contactResponse.id?.let {
                        if (it.isNotBlank()) {
                            async {
                                it to dataRepository.fetchUnits(it)
                            }
                        } else {
                            null
                        }
                    }
                }.awaitAll()
            }
            // Process the results after awaiting
            results.forEach { (contactId, result) ->
                println("Contact ID: $contactId -> Response: $result")
                // A failed request carries an ErrorManager or a message, not units: the chain
                // ends here with that failure on unitsResponseResponse.
                if (result !is Resource.Success) {
                    unitsResponseResponse.value = Event(
                        if (result is Resource.DataError) Resource.DataError(result.response)
                        else Resource.Exception(result.response.toString())
                    )
                    // This leaves the whole launch, so later contacts are not processed and
                    // fetchMyUnits is not called. Contacts processed before the failure keep the
                    // client already written to them.
                    return@launch
                }
                (result.response as ArrayList<UnitResponse>).firstOrNull()?.let { firstUnit ->
                    ContactManager.availableContacts.forEach {
                        // Every contact with this id gets the client of the first unit's
                        // communityVM, or "" if either is null. An empty unit list leaves the
                        // client unchanged.
                        if (it.contactResponse.id == contactId) {
                            it.contactResponse.client =
                                firstUnit.communityVM?.client ?: ""
                        }
                    }
                }
            }
            // This is reached only when every contact's fetch succeeded. It passes the email as
            // the contactId argument.
            fetchMyUnits(email)
        }
    }

    /**
     * As with fetchMyUnits, each call builds a new DocumentsRequests that reports on
     * docsResponseResponse.
     */
    fun fetchMyDocs(id: String) {
        DocumentsRequests(
            docsResponseResponse, dataRepository, coroutineContext
        ).updateContactDocs(id)
    }


    /**
     * Unlike signIn, Loading is set inside the coroutine, and the repository's Resource is posted
     * unchanged.
     */
    fun getContactsEmail(email: String) {
        launch {
            contactsEmailResponse.value = Event(Resource.Loading())
            val response = dataRepository.getContactsByEmail(email)
            contactsEmailResponse.value = Event(response)
        }
    }


    /**
     * The loop counts down from the current value, one step per second, and ends at 0. From 60 it
     * runs about 60 seconds. Each call starts a separate loop.
     */
    fun startTimer() {
        viewModelScope.launch {
            while (_remainingSeconds.value > 0) {
                delay(1000L) // Wait for 1 second
                _remainingSeconds.value -= 1 // Decrement the counter
            }
        }
    }

    // Function to reset the timer
    fun resetTimer() {
        // This only sets the value. If the loop has already reached 0 and ended, startTimer must
        // be called again to count down. A loop that is still running continues from 60.
        _remainingSeconds.value = 60 // Reset the counter to its initial value
    }


    fun sendVerificationRequest(
        email: String,
    ) {
        // LOADING is set before the request starts, and only a successful result moves
        // verifyActions on, to PASSOWRD_SENT.
        verifyActions.value = Event(VerifyActions.LOADING)
        launch {
            val response = dataRepository.verify(
                VerifyRequest(
                    email = email
                )
            )
            // Errors are logged and posted on mutableLiveData, whose observer ends the progress and
            // shows the message; verifyActions changes again only on success.
            when (response) {
                is Resource.DataError -> {
                    val res = response.response as ErrorManager
                    i("LoginViewModel", "DATA ERROR: " + res.error)
                    mutableLiveData.value = Event(Resource.DataError(res))
                }

                is Resource.Exception -> {
                    val res = response.response as String
                    i("LoginViewModel", "Exception: $res")
                    mutableLiveData.value = Event(Resource.Exception(res))
                }

                is Resource.Success -> {
                    verifyActions.value = Event(VerifyActions.PASSOWRD_SENT)
                }
            }
        }
    }

    fun postFCM() {
        postFCMResponse.value = Event(Resource.Loading())
        // Both listeners are attached to the same token task. The completion listener acts only on
        // failure and the success listener only on success, so each outcome posts once.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                i(
                    javaClass.simpleName, "FCM Error: " + task.exception?.message
                )
                postFCMResponse.value = Event(
                    Resource.Exception(
                        task.exception?.message ?: "Couldn't fetch token from FB"
                    )
                )
            }
        }.addOnSuccessListener {
            i(
                javaClass.simpleName, "FCM Done: $it"
            )
            // The fetched token is placed in a new request and registered in a coroutine. The
            // repository's Resource is posted unchanged on postFCMResponse.
            var fcmRequest = PostFCMRequest()
            fcmRequest.token = it
            launch {
                postFCMResponse.value = Event(dataRepository.registerFCM(fcmRequest))
            }

        }
    }

    companion object {
    }
}
