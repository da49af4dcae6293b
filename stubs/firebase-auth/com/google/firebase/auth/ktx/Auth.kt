/*
 * STAND-IN for firebase-auth-ktx's `Firebase.auth` (not served here): the FirebaseAuth stand-in of
 * this folder.
 */
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
