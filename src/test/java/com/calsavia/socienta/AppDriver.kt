package com.calsavia.socienta

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.calsavia.socienta.data.requests.MyUnitsRequests
import com.calsavia.socienta.data.requests.documents.DocumentsRequests
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.auth.AuthActivity
import com.calsavia.socienta.presentation.splash.SplashActivity
import com.calsavia.socienta.utils.PreferenceManager
import com.calsavia.socienta.utils.user_management.ContactManager
import com.google.android.material.R as MaterialR
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * Drives the app for the tests of its start and sign-in: the REST stand-in in-process, the app
 * started from the manifest's launcher intent, each activity the app asks for started as Android
 * would, and a user's reading, typing and tapping on the screens (Compose semantics, views).
 * The app's network calls answer on OkHttp's threads, so waiting idles the main looper with real
 * pauses between rounds.
 */
class AppDriver {
    val app: Application = ApplicationProvider.getApplicationContext()
    val server: StandInServer = StandInServer().start(PORT)
    val prefs: PreferenceManager get() = PreferenceManager.getInstance()

    init {
        System.setProperty("socienta.baseUrl", "http://127.0.0.1:${server.port}/")
        // What the app keeps in memory outlives Robolectric's per-test application: start clean.
        prefs.clearAll()
        ContactManager.refreshInstance()
        Socienta.fcm = ""
        MyUnitsRequests.communitiesMap.clear()
        DocumentsRequests.contactDocs.clear()
        // So does the file provider's table of the roots it read, and each test has its own data directory.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    fun stop() {
        server.stop()
        prefs.clearAll()
        System.clearProperty("socienta.baseUrl")
    }

    fun text(id: Int): String = app.getString(id)

    /** What a sign-in leaves stored; [lastName] empty = the names were never given. */
    fun storeSession(token: String = server.store.newToken(CONTACT), lastName: String = "Haddad") {
        val login = JsonObject().apply {
            addProperty("jwt", token)
            add("contact", server.store.find("contacts", CONTACT))
        }
        prefs.putString("TOKEN", token).putString("LOGIN_RESPONSE", login.toString())
            .putString("CONTACT_ID", CONTACT).putString("EMAIL", EMAIL)
            .putString("FIRST_NAME", "Layla").putString("LAST_NAME", lastName)
    }

    /** The intent Android starts the app with from its launcher icon. */
    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Starts the app as its launcher does; answers the splash screen. */
    fun launch(intent: Intent = launcherIntent()): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()

    /** Waits for the next activity the app starts and answers its intent. */
    fun awaitStarted(timeoutMs: Long = 30_000): Intent {
        var next: Intent? = null
        until(timeoutMs, "an activity to be started") { shadowOf(app).nextStartedActivity.also { next = it } != null }
        return next!!
    }

    /** The next activity the app has started by now, if any. */
    fun started(): Intent? = shadowOf(app).nextStartedActivity

    /** Starts, as Android would, the activity the app asked for next. */
    fun follow(intent: Intent = awaitStarted()): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /** From the launcher to the welcome screen of AuthActivity (no stored session). */
    fun startAtWelcome(): AuthActivity {
        launch()
        val auth = follow() as AuthActivity
        assertEquals("welcomeFragment", destination(auth))
        return auth
    }

    /** Welcome → "Log in" → the e-mail → the code is sent and the verification screen opens. */
    fun askForCode(auth: AuthActivity, email: String = EMAIL) {
        click(auth, text(R.string.log_in))
        type(auth, 0, email)
        click(auth, text(R.string.send_one_time_password))
        until(what = "the verification screen") { destination(auth) == "verificationFragment" }
    }

    /** On the verification screen: types [code] and confirms. */
    fun enterCode(auth: AuthActivity, code: String) {
        type(auth, 0, code)
        click(auth, text(R.string.confirm))
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles the main looper, with real pauses for the network threads, until [done] holds; with
     * [eachTask], [done] is asked after each task (for what shows only until the next one).
     */
    fun until(timeoutMs: Long = 30_000, what: String = "the app", eachTask: Boolean = false, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        val looper = shadowOf(Looper.getMainLooper())
        while (true) {
            if (eachTask) while (!looper.isIdle) { looper.runOneTask(); if (done()) return } else idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Idles for a while when nothing is expected to happen (e.g. to see that nothing starts). */
    fun settle(ms: Long = 500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
    }

    // ---- what a screen shows ----

    private fun nodes(activity: Activity): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walkNode(n: SemanticsNode) { out += n; n.children.forEach { walkNode(it) } }
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is ViewRootForTest && v.isAttachedToWindow) walkNode(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** The texts the Compose screens of [activity] show. */
    fun texts(activity: Activity): List<String> =
        nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the Compose element that shows [label] (or its clickable parent). */
    fun click(activity: Activity, label: String) {
        val node = nodes(activity).firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(label) } == true
        } ?: throw AssertionError("no \"$label\" on screen: ${texts(activity)}")
        var target: SemanticsNode? = node
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        target!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types [value] into the [index]-th Compose text field of the screen. */
    fun type(activity: Activity, index: Int, value: String) {
        val fields = nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /** The snack bars on screen now. */
    fun snacks(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView && v.id == MaterialR.id.snackbar_text) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    private fun navHost(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment

    /** The name of the auth graph's current destination. */
    fun destination(activity: FragmentActivity): String =
        activity.resources.getResourceEntryName(navHost(activity).navController.currentDestination!!.id)

    fun previousDestination(activity: FragmentActivity): String? =
        navHost(activity).navController.previousBackStackEntry?.destination?.id
            ?.let { activity.resources.getResourceEntryName(it) }

    /** The fragment shown now in the auth graph. */
    fun screen(activity: FragmentActivity): Fragment =
        navHost(activity).childFragmentManager.primaryNavigationFragment!!

    companion object {
        /** The seed's resident (contact-1, a first visit). */
        const val EMAIL = "resident@example.com"
        const val CONTACT = "contact-1"

        /**
         * One port for the stand-in of every test in a run: what the app builds before a test
         * points it at its server (the application starts first) still reaches that test's server.
         */
        val PORT: Int = java.net.ServerSocket(0).use { it.localPort }
    }
}
