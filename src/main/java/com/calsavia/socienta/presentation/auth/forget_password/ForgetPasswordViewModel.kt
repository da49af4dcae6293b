/*
 * Validates an email and asks Firebase Authentication to send a password-reset email, reporting
 * through three LiveData streams of one-shot Event wrappers. Validation failures go to
 * validationMessage and stop the call. Otherwise Loading is emitted, the request is sent, and its
 * result lands on connectionMessage, with success also triggering GoToSignIn.
 */
package com.calsavia.socienta.presentation.auth.forget_password

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.ForgetPasswordModel
import com.calsavia.socienta.presentation.auth.login.provider.LogInValidationMessage
import com.calsavia.socienta.utils.Const
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ForgetPasswordViewModel @Inject constructor() :ViewModel() {

    /// ---------------------- Observers ---------------------- ///

    //Actions
    val actionsEvent = MutableLiveData<Event<ForgetPasswordActions>>()
    //Connections Message
    val connectionMessage = MutableLiveData<Event<ForgetPasswordConnectionMessage>>()
    //Validation Message
    val validationMessage = MutableLiveData<Event<LogInValidationMessage>>()

    /// ---------------------- Main Functions ---------------------- ///

    //start the resetting password logic
    fun resetPassword(model: ForgetPasswordModel) {

        //verifying the email text
        if (model.email.isEmpty()) {
            validationMessage.value = Event(LogInValidationMessage.EMPTY_EMAIL)
            return
        }
        // Runs only on non-empty input, so whitespace-only text is judged by the pattern, not by
        // the empty check.
        if (!Const.EMAIL_ADDRESS.matcher(model.email).matches()) {
            validationMessage.value = Event(LogInValidationMessage.INVALID_EMAIL)
            return
        }
        // Emitted only after both checks pass, so the fragment's progress bar appears only when a
        // request is really made.
        actionsEvent.value = Event(ForgetPasswordActions.Loading)
        // The listener is added without an executor, so it runs on the main thread, where
        // assigning LiveData.value is allowed.
        Firebase.auth.sendPasswordResetEmail(model.email)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    LogInstrumentation.d("ForgetPasswordViewModel","Email sent to ${model.email}")
                    connectionMessage.value = Event(ForgetPasswordConnectionMessage.EMAIL_SENT)
                    goToSignIn()
                } else {
                    //If the query has an exception, then we distinguish between exceptions
                    if (task.exception?.message.equals("There is no user record corresponding to this identifier. The user may have been deleted.")) {
                        connectionMessage.value = Event(ForgetPasswordConnectionMessage.EMAIL_IS_NOT_EXIST)
                    } else if (task.exception?.message.equals("The email address is badly formatted.")) {
                        connectionMessage.value = Event(ForgetPasswordConnectionMessage.INVALID_MAIL)
                    } else {
                        connectionMessage.value = Event(ForgetPasswordConnectionMessage.CONNECTION_ERROR)
                    }
                }
            }
    }
    // to start the sign in activity
    fun goToSignIn() {
        actionsEvent.value = Event(ForgetPasswordActions.GoToSignIn)
    }
}
