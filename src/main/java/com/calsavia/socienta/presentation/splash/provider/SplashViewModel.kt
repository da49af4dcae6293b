/*
 * Runs the splash-stage remote calls through DataRepository in the injected coroutine context and
 * publishes each outcome as an Event-wrapped Resource on its own LiveData. Shared state is read
 * from PreferenceManager (stored email and contact id) and from ContactManager (current and
 * available contacts), and contact results are written back into ContactManager. fetchUnits is a
 * chain: it loads units for every available contact in parallel, copies each contact's client from
 * its first unit, and only then hands off to fetchUnitsData, which fills unitsResponse. postFCM
 * likewise chains a token lookup into a token upload.
 */
package com.calsavia.socienta.presentation.splash.provider

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.messaging.FirebaseMessaging
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.CheckUpdateAppRequest
import com.calsavia.socienta.data.remote.requests.PostFCMRequest
import com.calsavia.socienta.data.remote.responses.CheckUpdateAppResponse
import com.calsavia.socienta.data.remote.responses.ExpoContactResponse
import com.calsavia.socienta.data.remote.responses.MyUnitsResponse
import com.calsavia.socienta.data.remote.responses.PostFCMResponse
import com.calsavia.socienta.data.remote.responses.UnitResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.data.requests.MyUnitsRequests
import com.calsavia.socienta.data.requests.UnitsRequests
import com.calsavia.socienta.data.requests.documents.DocumentsRequests
import com.calsavia.socienta.model.ContactM
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.user.User
import com.calsavia.socienta.utils.PreferenceManager
import com.calsavia.socienta.utils.user_management.ContactManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    lateinit var unitsViewModel: UnitsRequests

    val response = MutableLiveData<Event<Resource<User>>>()
    val contactResponse = MutableLiveData<Event<Resource<ExpoContactResponse>>>()
    val unitsResponse = MutableLiveData<Event<Resource<ArrayList<MyUnitsResponse>>>>()
    val docsResponse = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()
    val checkUpdateAppResponse = MutableLiveData<Event<Resource<CheckUpdateAppResponse>>>()
    val postFCMResponse = MutableLiveData<Event<Resource<PostFCMResponse>>>()
    val contactsEmailResponse = MutableLiveData<Event<Resource<ArrayList<ContactM>?>>>()

    fun checkUpdateApp() {
        // Loading is set synchronously, before the coroutine starts, so observers see it even
        // before the request is dispatched.
        checkUpdateAppResponse.value = Event(Resource.Loading())
        launch {

            val body = CheckUpdateAppRequest()
            checkUpdateAppResponse.value =
                Event(dataRepository.checkUpdateApp(body))
        }
    }

    fun fetchContact() {
        // With no current contact or no id, the request is still sent, with an empty id.
        val communityVM = ContactManager.getCurrentContact()?.getContactResponse()
        val contactId = communityVM?.id
        launch {
            contactResponse.value = Event(Resource.Loading())
            when(val result = dataRepository.getContact(id = contactId ?: "")) {
                is Resource.Loading -> contactResponse.value = Event(result)
                is Resource.Success -> {
                    val contact = result.response as ExpoContactResponse
                    // The shared contact is updated before the result is published, so observers
                    // that react to contactResponse read the new data from ContactManager.
                    ContactManager.getCurrentContact()?.updateContact(contact)
                    contactResponse.value = Event(result)
                }
                is Resource.DataError -> contactResponse.value = Event(result)
                is Resource.Exception -> contactResponse.value = Event(result)
            }
        }
    }

    private fun fetchUnitsData() {
        // An empty stored email fails fast with an Exception and makes no network call.
        val email = PreferenceManager.getInstance().getString("EMAIL", "")
        if (email.isNotBlank()) {
            // MyUnitsRequests writes its results into this view model's unitsResponse, which is
            // why that LiveData is passed in.
            val emailRequest = MyUnitsRequests(
                unitsResponse,
                dataRepository,
                coroutineContext
            )
            emailRequest.updateMyUnits(email)
        } else {
            unitsResponse.value = Event(Resource.Exception("No Email Found"))
        }
    }

    fun fetchMyDocs() {
        // A missing contact id is passed on as an empty string; no check is made here.
        val contactId = PreferenceManager.getInstance().getString("CONTACT_ID", "")
        val docsRequest = DocumentsRequests(
            docsResponse,
            dataRepository,
            coroutineContext
        )
        docsRequest.updateContactDocs(contactId)
    }

    fun postFCM() {
        postFCMResponse.value = Event(Resource.Loading())
        // The complete listener only handles failure; the success listener does the upload, so on
        // failure just the Exception is published and no request is made.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                LogInstrumentation.i(this::class.java.simpleName, "FCM Error: ${task.exception?.message}")
                postFCMResponse.value =
                    Event(Resource.Exception(task.exception?.message ?: "Couldn't fetch token from FB"))
            }
        }.addOnSuccessListener {
            LogInstrumentation.i(this::class.java.simpleName, "FCM Done: $it")
            val body = PostFCMRequest()
            body.token = it
            // The Task callback is not a coroutine, so the suspending postFCM call needs its own
            // launch.
            launch {
                when(val result = dataRepository.postFCM(body)) {
                    is Resource.Success -> {
                        println("FCM Done")
                        postFCMResponse.value = Event(result)
                    }
                    is Resource.DataError -> {
                        println("FCM Fail")
                        postFCMResponse.value = Event(result)
                    }
                    is Resource.Exception -> {
                        println("FCM Fail")
                        postFCMResponse.value = Event(result)
                    }
                    is Resource.Loading -> postFCMResponse.value = Event(result)
                }
            }
        }
    }

    fun getContactsEmail() {
        launch {
            // An empty stored email is sent as is.
            val email = PreferenceManager.getInstance().getString("EMAIL", "")
            contactsEmailResponse.value = Event(Resource.Loading())
            val result = dataRepository.getContactsByEmail(email)
            contactsEmailResponse.value = Event(result)
        }
    }

    private val responseUnits = MutableLiveData<Event<Resource<ArrayList<UnitResponse>>>>()

    fun fetchUnits() {
        launch {
            responseUnits.value = Event(Resource.Loading())

            val contactInfoArrayList = ContactManager.getAvailableContacts()

            // coroutineScope returns only after every async child finishes; if one getUnits call
            // throws, the siblings are cancelled and the exception leaves this launch, so
            // fetchUnitsData is not reached.
            val unitsForContactList = coroutineScope {
                contactInfoArrayList.mapNotNull { contactInfo ->
                    val contactId = contactInfo.getContactResponse().id?.takeIf { it.isNotBlank() } ?: return@mapNotNull null

                    async {
                        val result = dataRepository.getUnits(contactId)

                        contactId to result // Par contactId, retourne result
                    }
                }.awaitAll() // attend toutes les demandes avant la suite
            }


            // Pairs are handled in the order of the available contacts, so the first failing
            // contact decides the error published, even if later ones succeeded.
            unitsForContactList.forEach { result ->
                val (contactId, response) = result
                println("Contact ID: $contactId -> Response: $response")
                // A failed request carries an ErrorManager or a message, not units: the chain
                // ends here with that failure on unitsResponse.
                if (response !is Resource.Success) {
                    unitsResponse.value = Event(
                        if (response is Resource.DataError) Resource.DataError(response.response)
                        else Resource.Exception(response.response.toString())
                    )
                    return@launch
                }

                val units = response.response as ArrayList<UnitResponse>
                // Only the first unit's client is used; an empty list leaves the contacts
                // unchanged, and a null communityVM sets the client to an empty string.
                val unitResponse = units.firstOrNull()
                if (unitResponse != null) {
                    // Every available contact with a matching id is updated, so duplicates of the
                    // same id all get the client.
                    for (contactInfo in ContactManager.getAvailableContacts()) {
                        if (contactInfo.getContactResponse().id == contactId) {
                            contactInfo.getContactResponse().client = unitResponse.communityVM?.client ?: ""
                        }
                    }
                }
            }
            // Reached only when every per-contact result was a Success; it may still publish "No
            // Email Found" if no email is stored.
            fetchUnitsData()
        }
    }
}
