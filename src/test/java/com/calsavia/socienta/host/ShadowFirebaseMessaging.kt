// A stand-in for Google Play services' part of Firebase Messaging: on a device the FCM token comes
// from Play services, which Robolectric lacks, so FirebaseMessaging.getInstance().token would never
// answer. This shadow, registered for every run in robolectric.properties, answers the host's token
// at once; the rest of FirebaseMessaging (and the app's code around it) runs as it is.
package com.calsavia.socienta.host

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {

    /** The token that Play services would hand this install; the same for the whole run. */
    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(TOKEN)

    companion object {
        const val TOKEN = "robolectric-host-fcm-token"
    }
}
