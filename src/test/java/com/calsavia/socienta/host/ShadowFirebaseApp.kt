// A stand-in for Android's start of the manifest's content providers: on a device
// FirebaseInitProvider (firebase-common, merged into the manifest) makes the default FirebaseApp
// from the app's resources (res/values/firebase.xml) before the application starts. Robolectric
// starts no manifest provider, so this shadow, registered for every run in robolectric.properties,
// starts that same provider when the default app is first asked for. Each test has a new
// application, so an app made for an earlier test's application is dropped first.
package com.calsavia.socienta.host

import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(FirebaseApp::class)
class ShadowFirebaseApp {

    companion object {
        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseApp {
            val context = RuntimeEnvironment.getApplication()
            val default = FirebaseApp.getApps(context).firstOrNull { it.name == FirebaseApp.DEFAULT_APP_NAME }
            if (default?.applicationContext !== context) {
                FirebaseApp.clearInstancesForTest()
                Robolectric.setupContentProvider(
                    FirebaseInitProvider::class.java, "${context.packageName}.firebaseinitprovider"
                )
            }
            return FirebaseApp.getInstance(FirebaseApp.DEFAULT_APP_NAME)
        }
    }
}
