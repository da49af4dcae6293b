/*
 * Runs the launch sequence and sends the user to either the home screen or the sign-in screen.
 * After checkUpdateApp, each observer registered in observers() reacts to one view-model response
 * and starts the next request: stored session check, contact fetch, contact list by email, units,
 * documents, then FCM registration. Success of that last step opens HomeActivity with the launch
 * extras and dynamic-link values. A DataError or Exception in any of these observers ends in
 * AuthActivity. An optional or forced update dialog can hold the sequence before the session
 * check.
 */
package com.calsavia.socienta.presentation.splash

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.CheckUpdateAppResponse
import com.calsavia.socienta.data.remote.responses.ExpoContactResponse
import com.calsavia.socienta.data.remote.responses.LoginResponse
import com.calsavia.socienta.data.remote.responses.MyUnitsResponse
import com.calsavia.socienta.data.remote.responses.PostFCMResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.requests.UnitsRequests
import com.calsavia.socienta.data.requests.documents.DocumentsRequests
import com.calsavia.socienta.databinding.ActivitySplashBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.Community
import com.calsavia.socienta.model.ContactM
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.UpdateAppAction
import com.calsavia.socienta.model.user.User
import com.calsavia.socienta.model.user.user_manager.UserManager
import com.calsavia.socienta.presentation.auth.AuthActivity
import com.calsavia.socienta.presentation.home.HomeActivity
import com.calsavia.socienta.presentation.splash.provider.SplashViewModel
import com.calsavia.socienta.utils.PreferenceManager
import com.calsavia.socienta.utils.user_management.ContactInfo
import com.calsavia.socienta.utils.user_management.ContactManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity() {
    /**
     * Injected by Hilt and used to read the stored login JSON and to log contacts as JSON.
     */
    @Inject
    lateinit var gson: Gson
    lateinit var binding: ActivitySplashBinding

    /**
     * The main view model. Each step of the launch chain is a call on it, and its LiveData results
     * are handled in observers().
     */
    private val viewModel: SplashViewModel by viewModels()
    /**
     * A second view model. onCreate hands it to the main view model, and its own response also
     * leads to postFCM.
     */
    private val unitsViewModel: UnitsRequests by viewModels()

    /**
     * These three stay null unless the dynamic-link listener finds a link. onSuccessful copies
     * only the non-null ones.
     */
    private var requestId: String? = null
    private var requestType: String? = null
    private var type: String? = null
    /**
     * Sent as the "nav" extra to AuthActivity when the stored session has no full name.
     */
    private val firstInteractionIntentValue = "fi"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        // The status bar color comes from a colour resource in a library rather than from this
        // app's own resources.
        window.statusBarColor = ContextCompat.getColor(this, com.payfort.fortpaymentsdk.R.color.colorPrimary)

        getDynamicLink()


        // Observers are attached before checkUpdateApp, so its result and every later response in
        // the chain has a handler in place.
        observers()
        unitsViewModel.setViewLifecycleOwner(this)

        viewModel.unitsViewModel = unitsViewModel
        // This is the only request the activity starts directly. Every later request is started
        // from an observer in observers().
        viewModel.checkUpdateApp()
        // The FCM token is only logged here and is not used anywhere else in this activity. On
        // success it is logged twice, once by the complete listener and once by the success
        // listener. On failure only the complete listener logs, then returns early.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (!it.isSuccessful) {
                LogInstrumentation.i(
                    javaClass.simpleName,
                    "FCM Error: ${it.exception?.message}"
                )
                return@addOnCompleteListener
            }
            LogInstrumentation.i(javaClass.simpleName, "FCM Success: ${it.result}")

        }
            .addOnSuccessListener {
                LogInstrumentation.i(javaClass.simpleName, "FCM Token: $it")
            }
        // These two lines log the notification-style extras that onSuccessful later forwards to
        // HomeActivity.
        LogInstrumentation.i(
            SplashActivity::class.java.simpleName,
            "Passed Intent Data: ${intent?.extras?.get("requestType")}"
        )
        LogInstrumentation.i(
            SplashActivity::class.java.simpleName,
            "Passed Intent Data: ${intent?.extras?.get("request_id")}"
        )


    }

    private fun getDynamicLink() {
        // The link is read from the launch intent. Listeners are bound to this activity and are
        // removed when it stops. The query values land in the fields read by onSuccessful.
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found)
                var deepLink: Uri? = null
                // When no link is present the data is null, and the three fields stay null.
                if (pendingDynamicLinkData != null) {
                    deepLink = pendingDynamicLinkData.link
                    requestId = deepLink?.getQueryParameter("id")
                    type = deepLink?.getQueryParameter("type")
                    requestType = deepLink?.getQueryParameter("requestType")


                    LogInstrumentation.d("TAG", "getDynamicLink: uri: $deepLink")
                    LogInstrumentation.d("TAG", "getDynamicLink: requestId: $requestId")
                    LogInstrumentation.d("TAG", "getDynamicLink: requestType: $requestType")
                }

            }
            .addOnFailureListener(this) { e -> LogInstrumentation.w("TAG", "getDynamicLink:onFailure", e) }
    }

    /**
     * finish() removes the splash from the back stack, so pressing back from AuthActivity does not
     * return here. onFailure does the same thing.
     */
    private fun notLogged() {
        val i = Intent(this, AuthActivity::class.java)
        startActivity(i)
        finish()
    }

    /**
     * Runs only when a TOKEN is stored. It rebuilds the saved LoginResponse and registers it with
     * ContactManager as the current contact. It then chooses the next step from the stored names.
     */
    private fun logged() {
        val state = PreferenceManager.instance.getString("LAST_NAME", "")
        val state2 = PreferenceManager.instance.getString("FIRST_NAME", "")
        val loginResponse = PreferenceManager.instance.getString("LOGIN_RESPONSE", "")

        // A blank LOGIN_RESPONSE counts as a failure even though a token exists.
        if (loginResponse.isNotBlank()) {
            val objType = object : com.google.gson.reflect.TypeToken<LoginResponse>() {}.type
            val contactInfo: LoginResponse = gson.fromJson(loginResponse, objType)
            val contactManagerContact = ContactInfo(contactInfo)
            ContactManager.addContact(contactManagerContact, true)

            // Both names must be non-blank to continue the chain. For example, FIRST_NAME "Ana"
            // with LAST_NAME "" goes to first interaction and no contact fetch happens.
            if (state2.isNotBlank() && state.isNotBlank()) {
                viewModel.fetchContact()
            } else {
                toFirstInteraction()
            }
        } else {
            onFailure()
        }

    }

    /**
     * Opens AuthActivity, like notLogged, but adds the "nav" extra so the sign-in screen can open
     * at its first-interaction step.
     */
    private fun toFirstInteraction() {
        val i = Intent(this, AuthActivity::class.java).apply {
            putExtra("nav", firstInteractionIntentValue)
        }
        startActivity(i)
        finish()
    }

    private fun observers() {
        viewModel.checkUpdateAppResponse.observe(
            this@SplashActivity,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<CheckUpdateAppResponse>> {
                override fun onEventUnhandledContent(data: Resource<CheckUpdateAppResponse>) {
                    when (data) {
                        is Resource.Loading -> {

                        }

                        is Resource.Success -> {

                            // A Success with a null body is handled like a normal result and
                            // continues the flow.
                            val result = data.response
                            if (result == null) {
                                allowedToContinue()
                            } else {

                                // The action string is matched against the three UpdateAppAction
                                // keys. Any other value, including null, continues the flow.
                                // OPTIONAL passes cancelable=true and FORCE passes false.
                                if (result.action == UpdateAppAction.NORMAL.actionKeyName) {
                                    allowedToContinue()
                                } else if (result.action == UpdateAppAction.OPTIONAL.actionKeyName) {
                                    showUpdateDialog(true, result.message)
                                } else if (result.action == UpdateAppAction.FORCE.actionKeyName) {
                                    showUpdateDialog(false, result.message)
                                } else {
                                    allowedToContinue()
                                }
                            }
                        }

                        is Resource.DataError -> {
                            // An error on the update check goes straight to AuthActivity. The
                            // stored session is not checked.
                            val response = data.response as ErrorManager
                            LogInstrumentation.d("TAG", "checkUpdateAppResponse DataError: ${response.message}")
                            notLogged()
                        }

                        is Resource.Exception -> {
                            LogInstrumentation.d("TAG", "checkUpdateAppResponse Exception: ${data.response}")
                            notLogged()
                        }
                    }
                }
            })
        )

        viewModel.contactResponse.observe(
            this@SplashActivity,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<ExpoContactResponse>> {
                override fun onEventUnhandledContent(data: Resource<ExpoContactResponse>) {
                    when (data) {
                        is Resource.Success -> {
                            // Fetching the contact only acts as a gate here. Its body is not read,
                            // and success moves on to the email-based contact list.
                            viewModel.getContactsEmail()
                        }

                        is Resource.Loading -> {
                        }

                        is Resource.DataError -> {
                            val response = data.response as ErrorManager
                            response.let {
                                if (it.error != null) {
                                    LogInstrumentation.i(
                                        javaClass.simpleName,
                                        it.error.toString()
                                    )
                                }
                            }
                            onFailure()
                        }

                        is Resource.Exception -> {
                            LogInstrumentation.i(javaClass.simpleName, data.response.toString())
                            onFailure()
                        }
                    }

                }
            }
            )
        )

        viewModel.contactsEmailResponse.observe(
            this@SplashActivity,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<ArrayList<ContactM>?>> {
                override fun onEventUnhandledContent(data: Resource<ArrayList<ContactM>?>) {
                    when (data) {
                        is Resource.Loading -> {
                        }

                        is Resource.Success -> {
                            val result = data.response as ArrayList<ContactM>
                            // This is the id of the contact that logged() registered as current. A
                            // fetched contact whose id matches it is added again as current.
                            val currentContactId = ContactManager.getCurrentContact()?.contactResponse?.id

                            result.forEach { item ->
                                if (item.client == "7e06e21e-6c05-11ee-aeee-47403e7d473e") {
                                    addContactToAvailableContacts(item.toExpoContactResponse(),item.id == currentContactId)
                                }
                            }

                            // fetchUnits is called once, after the loop, whatever the number of
                            // matching contacts.
                            viewModel.fetchUnits()
                        }

                        is Resource.DataError -> {
                            val response = data.response as ErrorManager
                            LogInstrumentation.i("TAG", "Response is DataError " + response)
                            notLogged()
                        }

                        is Resource.Exception -> {
                            LogInstrumentation.i("TAG", "Response is Exception " + data.response)
                            notLogged()
                        }
                    }
                }
            }
            )
        )

        viewModel.response.observe(
            this@SplashActivity,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<User>> {
                override fun onEventUnhandledContent(data: Resource<User>) {
                    when (data) {
                        is Resource.Success -> {
                            // On success the user is passed to UserManager and no navigation
                            // follows. Every other outcome sends the user to AuthActivity.
                            val result = data.response as User

                            UserManager.logInd(result)

                        }

                        is Resource.DataError -> {
                            val response = data.response as ErrorManager
                            response.let {
                                if (it.error != null) {
                                    LogInstrumentation.i(
                                        javaClass.simpleName,
                                        it.error.toString()
                                    )
                                }
                            }
                            onFailure()

                        }

                        is Resource.Exception -> {
                            LogInstrumentation.i(javaClass.simpleName, data.response.toString())
                            onFailure()

                        }

                        else -> {
                            onFailure()
                        }
                    }
                }
            }
            )
        )

        unitsViewModel.response.observe(
            this, EventObserver(object : EventObserver.EventUnhandledContent<Resource<ArrayList<Community>>> {
                override fun onEventUnhandledContent(data: Resource<ArrayList<Community>>) {
                    when (data) {
                        is Resource.Success -> {
                            // Success on the second view model's response also goes to postFCM,
                            // the same final step that docsResponse reaches.
                            viewModel.postFCM()

                        }

                        is Resource.DataError -> {
                            val response = data.response as ErrorManager
                            response.let {
                                if (it.error != null) {
                                    LogInstrumentation.i(
                                        javaClass.simpleName,
                                        it.error.toString()
                                    )
                                }
                            }
                            onFailure()

                        }

                        is Resource.Exception -> {
                            LogInstrumentation.i(javaClass.simpleName, data.response.toString())
                            onFailure()

                        }

                        else -> {
                            onFailure()
                        }
                    }
                }
            })
        )

        viewModel.unitsResponse.observe(
            this@SplashActivity,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<ArrayList<MyUnitsResponse>>> {
                override fun onEventUnhandledContent(data: Resource<ArrayList<MyUnitsResponse>>) {
                    when (data) {
                        is Resource.Success -> {
                            // Once the units load, the chain moves on to the documents request.
                            viewModel.fetchMyDocs()
                        }

                        is Resource.DataError -> {
                            val response = data.response as ErrorManager
                            response.let {
                                if (it.error != null) {
                                    LogInstrumentation.i(
                                        javaClass.simpleName,
                                        it.error.toString()
                                    )
                                }
                            }
                            onFailure()

                        }

                        is Resource.Exception -> {
                            LogInstrumentation.i(javaClass.simpleName, data.response.toString())
                            onFailure()
                        }

                        // Loading (posted when the request starts) waits for the outcome.
                        is Resource.Loading -> {
                        }
                    }
                }
            })
        )
        viewModel.docsResponse.observe(
            this@SplashActivity,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
                override fun onEventUnhandledContent(data: Resource<ArrayList<UploadFileResponse>>) {
                    when (data) {
                        is Resource.Success -> {
                            // The documents result itself is not read here. A value held by
                            // DocumentsRequests is logged, then the FCM step starts.
                            LogInstrumentation.i(
                                javaClass.simpleName,
                                DocumentsRequests.contactDocs.toString()
                            )
                            viewModel.postFCM()

                        }

                        is Resource.DataError -> {
                            val response = data.response as ErrorManager
                            response.let {
                                if (it.error != null) {
                                    LogInstrumentation.i(
                                        javaClass.simpleName,
                                        it.error.toString()
                                    )
                                }
                            }
                            onFailure()

                        }

                        is Resource.Exception -> {
                            LogInstrumentation.i(javaClass.simpleName, data.response.toString())
                            onFailure()
                        }

                        // Loading (posted when the request starts) waits for the outcome.
                        is Resource.Loading -> {
                        }
                    }
                }
            })
        )
        // Success opens HomeActivity. A DataError is logged, and like an Exception it counts as a
        // failed step: AuthActivity opens and this screen finishes.
        viewModel.postFCMResponse.observe(
            this@SplashActivity,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<PostFCMResponse>> {
                override fun onEventUnhandledContent(data: Resource<PostFCMResponse>) {
                    when (data) {
                        is Resource.Success -> {

                            onSuccessful()

                        }

                        is Resource.DataError -> {
                            val response = data.response as ErrorManager
                            response.let {
                                if (it.error != null) {
                                    LogInstrumentation.i(
                                        javaClass.simpleName,
                                        it.error.toString()
                                    )
                                }
                            }
                            onFailure()
                        }

                        is Resource.Exception -> {
                            data.response.toString()
                            onFailure()
                        }

                        else -> {

                        }
                    }
                }
            })
        )
    }

    /**
     * Wraps one fetched contact in a new ContactInfo and registers it with ContactManager. The
     * flag marks whether it becomes the current contact.
     */
    private fun addContactToAvailableContacts(expoContactResponse: ExpoContactResponse?, isCurrentContact: Boolean) {
        val contact = ContactInfo()
        LogInstrumentation.d("TAG", "addContactToAvailableContacts: expoContactResponse ${gson.toJson(expoContactResponse)}")
        contact.contactResponse = expoContactResponse
        ContactManager.addContact(contact,isCurrentContact)
    }

    private fun showUpdateDialog(
        cancelable: Boolean,
        message: String?
    ) {
        // The dialog text comes from the update-check response. The button labels are fixed
        // English strings.
        val builder = AlertDialog.Builder(this)

        builder.setCancelable(cancelable)
        builder.setMessage(message)

        // Opens the store page through the market scheme. If no app handles that scheme,
        // ActivityNotFoundException is caught and the web store URL opens instead. The button
        // closes the dialog but does not continue the flow, so a forced update leaves the user on
        // this screen.
        builder.setPositiveButton("Update") { dialog, which ->
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        }


        // Only the optional update gets a "No" button leading back into the flow. With cancelable
        // true, pressing back dismisses the dialog and also continues the flow.
        if (cancelable) {
            builder.setNegativeButton(
                "No"
            ) { dialog, which ->
                allowedToContinue()
            }
            builder.setOnCancelListener {
                allowedToContinue()
            }
        }

        builder.show()

    }

    /**
     * Any stored TOKEN with at least one character counts as a session. An empty or missing token
     * leads to AuthActivity.
     */
    private fun allowedToContinue() {

        if (PreferenceManager.instance.getString("TOKEN", "").length > 0)
            logged()
        else {
            notLogged()
        }
    }

    /**
     * Builds the HomeActivity intent from two sources. The first is the extras this activity was
     * launched with, copied under the same keys. The second is the dynamic-link fields, copied
     * under "d_" keys.
     */
    fun onSuccessful() {
        val intent = Intent(this, HomeActivity::class.java)

        // This marker is added on every launch, even when none of the extras below are present.
        intent.putExtra("has_action", "notification")

        // Each extra is copied only if it is present, and always as a string. For example, an Int
        // request_id of 42 arrives at HomeActivity as "42".
        this.intent?.extras?.get("type")?.let { intent.putExtra("type", it.toString()) }
        this.intent?.extras?.get("request_id")?.let { intent.putExtra("request_id", it.toString()) }
        this.intent?.extras?.get("unit_id")?.let { intent.putExtra("unit_id", it.toString()) }
        this.intent?.extras?.get("requestType")?.let { intent.putExtra("requestType", it.toString()) }
        this.intent?.extras?.get("refType")?.let { intent.putExtra("refType", it.toString()) }

        /**
         * Below intent data for dynamic link
         */

        if (requestId != null) {
            // The "d_" keys keep the dynamic-link values apart from the same-named launch extras,
            // so both sets can reach HomeActivity together.
            intent.putExtra("d_request_id", requestId!!)
        }
        if (requestType != null) {
            intent.putExtra("d_requestType", requestType!!)
        }
        if (type != null) {
            intent.putExtra("d_type", type!!)
        }


        // finish() closes the splash, so pressing back from HomeActivity does not replay the
        // launch chain.
        startActivity(intent)
        finish()
    }

    /**
     * The shared exit for failed steps after the session check. It behaves like notLogged, opening
     * AuthActivity without extras and closing this screen.
     */
    fun onFailure() {
        val i = Intent(this, AuthActivity::class.java)
        startActivity(i)
        finish()
    }


}
