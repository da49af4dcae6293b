package com.calsavia.socienta

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.calsavia.socienta.model.Event
import dagger.hilt.android.HiltAndroidApp

/**
 * The application. Its companion holds what the app reads from anywhere: the application
 * context, the current FCM token, the count of received notifications and the id of the last
 * notification shown.
 */
@HiltAndroidApp(Application::class)
class Socienta : Hilt_Socienta() {

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }

    companion object {
        private lateinit var appContext: Context

        /** Read as `Socienta.context`; `getContext()` below is the same value. */
        val context: Context
            @JvmName("context") get() = appContext

        @JvmStatic
        fun getContext(): Context = appContext

        var fcm: String = ""

        val notificationsCount = MutableLiveData<Event<Int>>()

        var NOTIFICATION_ID: Int = 0
    }
}
