/*
 * Checks what the app does when it starts, each time from the launcher intent. Every test builds
 * an AppDriver, which starts the in-process REST server and resets what the app keeps in memory;
 * tearDown stops it. A test changes the server's store, launches SplashActivity, then takes the
 * intent the app starts next. It either checks that intent's component and extras or starts it
 * with follow() and reads the auth graph's destination. Dialog waits pass the previous dialog
 * because Robolectric's latest dialog still points at the one from an earlier launch in the same
 * test.
 */
package com.calsavia.socienta

import android.Manifest
import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import com.calsavia.socienta.AppDriver.Companion.CONTACT
import com.calsavia.socienta.AppDriver.Companion.EMAIL
import com.calsavia.socienta.data.requests.documents.DocumentsRequests
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.host.ShadowFirebaseMessaging
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.presentation.auth.AuthActivity
import com.calsavia.socienta.presentation.home.HomeActivity
import com.calsavia.socienta.presentation.splash.SplashActivity
import com.calsavia.socienta.services.MyFirebaseMessagingService
import com.calsavia.socienta.utils.user_management.ContactManager
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The jobs around the app's start: the update check, a stored session, push
 * notifications and the auth drawer's logout, each from the launcher intent against the
 * REST stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * One driver per test instance, so each test gets its own server on the shared port and a
     * cleared app state.
     */
    private val d = AppDriver()

    /**
     * Stops the server and clears the stored preferences, so the next test starts with no session.
     */
    @After
    fun tearDown() = d.stop()

    /**
     * Pass the dialog from the previous launch as [previous], or the wait ends at once on that
     * older dialog.
     */
    private fun awaitDialog(previous: AlertDialog? = null): AlertDialog {
        d.until(what = "a dialog") {
            // Compared by identity (!==), so only a new dialog counts, and only once it is
            // showing.
            ShadowAlertDialog.getLatestAlertDialog().let { it != null && it !== previous && it.isShowing }
        }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    /**
     * With no update setting in the store, the splash screen goes straight on to AuthActivity's
     * welcome screen.
     */
    @Test
    fun updateCheckThenWelcomeScreen() {
        // NORMAL: on to the welcome screen of AuthActivity.
        val welcome = d.startAtWelcome()
        // Both entry buttons must be on the welcome screen, read through Compose semantics.
        assertTrue(d.texts(welcome).containsAll(listOf(d.text(R.string.sign_up), d.text(R.string.log_in))))

        // OPTIONAL: the server's message in a dialog; "No" goes on to AuthActivity.
        d.server.store.settings.addProperty("updateAction", "optional")
        // The store is changed before this launch, so this launch's update check reads "optional".
        d.launch()
        val optional = awaitDialog()
        // The dialog shows the server's own updateMessage, not a text from the app's resources.
        assertEquals(d.server.store.settings.get("updateMessage").asString, shadowOf(optional).message)
        // Null because follow() inside startAtWelcome already took the earlier AuthActivity
        // intent, and nothing starts while the dialog waits.
        assertNull(d.started())
        // "No" on the optional dialog is what lets the start go on.
        optional.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // awaitStarted() takes this intent off the queue, so the next launch starts from an empty
        // queue.
        assertEquals(AuthActivity::class.java.name, d.awaitStarted().component!!.className)

        // Back on the optional dialog goes on too.
        d.launch()
        // Waits for a dialog other than the one just answered.
        val backed = awaitDialog(optional)
        // Back has the same effect as "No" here.
        backed.onBackPressed()
        assertEquals(AuthActivity::class.java.name, d.awaitStarted().component!!.className)

        // FORCE: a dialog that can't be dismissed and has no way on.
        d.server.store.settings.addProperty("updateAction", "force")
        // Same launch path, but the store now asks for a forced update.
        d.launch()
        val force = awaitDialog(backed)
        // Neither back nor a tap outside can close a forced dialog.
        assertFalse(shadowOf(force).isCancelable)
        // The negative button may be gone or invisible; either way it is not VISIBLE.
        assertNotEquals(View.VISIBLE, force.getButton(AlertDialog.BUTTON_NEGATIVE).visibility)
        // Real time passes with the looper idled, so any start the app would make has a chance to
        // happen before the null check.
        d.settle()
        assertNull(d.started())
    }

    @Test
    fun storedSessionIsRestoredThenHome() {
        // A token newly issued by the server, so every call made while restoring the session
        // succeeds.
        d.storeSession(d.server.store.newToken(CONTACT))
        // Both push-style extras and a link URI are added, to check that both reach HomeActivity.
        val launch = d.launcherIntent()
            .putExtra("request_id", "r-7").putExtra("requestType", "maintenance").putExtra("type", "comment")
            .setData(Uri.parse("https://socienta.example/open?id=r-9&type=request_approved&requestType=move_in"))
        // The splash screen sees a complete stored session and goes to HomeActivity, not
        // AuthActivity.
        d.launch(launch)
        val home = d.awaitStarted()
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // The incoming extras mark the start as coming from a notification.
        assertEquals("notification", home.getStringExtra("has_action"))
        // The plain extras pass through under their own names.
        assertEquals(listOf("r-7", "maintenance", "comment"),
            listOf("request_id", "requestType", "type").map { home.getStringExtra(it) })
        // The URI's query values arrive under "d_" names; for example id=r-9 becomes d_request_id,
        // and type=request_approved becomes d_type.
        assertEquals(listOf("r-9", "move_in", "request_approved"),
            listOf("d_request_id", "d_requestType", "d_type").map { home.getStringExtra(it) })
        // Restored: the contact and its units, documents and FCM token.
        val contact = ContactManager.getCurrentContact()!!
        // The current contact comes back from the stored login.
        assertEquals(CONTACT, contact.contactResponse.id)
        // Its units as the server's seed lists them for contact-1.
        assertEquals(setOf("unit-101", "unit-201"), contact.myUnits.keys)
        // The documents map is filled, keyed by document type.
        assertEquals(setOf("emiratesId", "passport"), DocumentsRequests.contactDocs.keys)
        // The token from ShadowFirebaseMessaging is registered on the server for the contact.
        assertTrue(d.server.store.fcmTokens[CONTACT]!!.contains(ShadowFirebaseMessaging.TOKEN))

        // Names missing: the first interaction.
        d.prefs.putString("LAST_NAME", "")
        // The rest of the session is still stored; only the last name is blank.
        d.launch()
        // With no name, the app asks AuthActivity for its first-interaction screen through the
        // "nav" extra ("fi").
        val first = d.awaitStarted()
        assertEquals("fi", first.getStringExtra("nav"))
        // Starting that intent shows that "fi" is what selects firstInteractionFragment.
        assertEquals("firstInteractionFragment", d.destination(d.follow(first) as AuthActivity))

        // A failed step (a token the server doesn't know): AuthActivity.
        d.storeSession("expired-token")
        // A token the server never issued, with the same stored contact.
        d.launch()
        // When the restore fails, the app falls back to plain AuthActivity.
        val failed = d.awaitStarted()
        // AuthActivity again, as in the optional-update path.
        assertEquals(AuthActivity::class.java.name, failed.component!!.className)
        // No "nav" extra, so AuthActivity opens on its default screen.
        assertNull(failed.getStringExtra("nav"))
    }

    @Test
    fun pushNotificationIsShownAndCountedAndNewTokenRegistered() {
        // Without this runtime permission, the notification is not posted.
        shadowOf(d.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Builds the service and runs its creation, as Android does before handing it a message.
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // The counter's LiveData may still be empty, so 0 is the baseline.
        val count = Socienta.notificationsCount.value?.peekContent() ?: 0

        // A data-only message; the service reads the title, body and request fields from its data
        // map.
        service.onMessageReceived(RemoteMessage.Builder("0@fcm.googleapis.com")
            .addData("Type", "request").addData("request_id", "r-1")
            .addData("title", "Move-in approved").addData("body", "Your move-in request was approved")
            .addData("requestType", RequestType.MOVE_IN.typeName).addData("type", "request_approved").build())
        // Runs the main-thread work that follows the message, so the counter is updated.
        d.idle()

        val manager = d.app.getSystemService(NotificationManager::class.java)
        // single() fails on zero or several notifications, so this message posts exactly one.
        val posted = shadowOf(manager).allNotifications.single()
        // Posted on the channel named by the app's resource.
        assertEquals(d.text(R.string.default_notification_channel_id), posted.channelId)
        // The channel exists, so the app registers it before posting.
        assertNotNull(manager.getNotificationChannel(posted.channelId))
        assertEquals("Move-in approved", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Your move-in request was approved", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Loads the large icon back into a bitmap to compare pixels.
        val icon = (posted.getLargeIcon().loadDrawable(d.app) as BitmapDrawable).bitmap
        fun drawable(id: Int) = BitmapFactory.decodeResource(d.app.resources, id)
        // For a move-in request with type request_approved, the icon is the move-in-approved
        // picture and not the logo.
        assertTrue(icon.sameAs(drawable(R.drawable.move_in_approved_notification_png)))
        assertFalse(icon.sameAs(drawable(R.drawable.logo)))
        // The saved intent is what a tap on the notification fires.
        val tap = shadowOf(posted.contentIntent).savedIntent
        // A tap goes back through the splash screen, which then carries the extras on as in the
        // stored-session test.
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        assertEquals("r-1", tap.getStringExtra("request_id"))
        // Each message adds exactly one to the count.
        assertEquals(count + 1, Socienta.notificationsCount.value!!.peekContent())

        // A new token is registered for the signed-in contact.
        d.prefs.putString("TOKEN", d.server.store.newToken(CONTACT))
        // The renewed token is checked right after this call, with no idle or wait in between.
        service.onNewToken("renewed-fcm-token")
        assertTrue(d.server.store.fcmTokens[CONTACT]!!.contains("renewed-fcm-token"))
    }

    @Test
    fun authDrawerLogoutClearsSessionAndRestartsAuth() {
        // A blank last name makes the start go into AuthActivity with a session, where the drawer
        // carries logout.
        d.storeSession(d.server.store.newToken(CONTACT), lastName = "")
        d.launch()
        val auth = d.follow() as AuthActivity

        // The user icon opens the drawer that holds the logout button.
        auth.binding.authNavViewUserIcon.performClick()
        assertEquals(View.VISIBLE, auth.binding.logoutButton.visibility)
        auth.binding.logoutButton.performClick()

        // The read default is "", so an empty result means the key was cleared or left empty.
        assertEquals("", d.prefs.getString("TOKEN", ""))
        assertEquals("", d.prefs.getString("LOGIN_RESPONSE", ""))
        // Logout finishes the current AuthActivity and starts a new one.
        assertTrue(auth.isFinishing)
        val restarted = d.awaitStarted()
        assertEquals(AuthActivity::class.java.name, restarted.component!!.className)
        // With nothing stored, the new AuthActivity opens on the welcome screen.
        assertEquals("welcomeFragment", d.destination(d.follow(restarted) as AuthActivity))
    }
}
