/*
 * STAND-IN for Firebase Auth's FirebaseAuth (com.google.firebase:firebase-auth), which is not
 * served here. Firebase Auth is a sign-in service; this plain stand-in holds no accounts and has
 * only the member the app calls, sendPasswordResetEmail: it answers a well-formed e-mail as sent,
 * and any other text with the message the service gives for it ("The email address is badly
 * formatted.").
 */
package com.google.firebase.auth

import android.util.Patterns
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException

class FirebaseAuth private constructor() {

    /** Completes at once: successfully for a well-formed e-mail, else with the service's message. */
    fun sendPasswordResetEmail(email: String): Task<Void> =
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) Tasks.forResult(null)
        else Tasks.forException(FirebaseException("The email address is badly formatted."))

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
