/*
 * STAND-IN for firebase-dynamic-links-ktx's `Firebase.dynamicLinks` (not served here): the
 * FirebaseDynamicLinks stand-in of this folder.
 */
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
