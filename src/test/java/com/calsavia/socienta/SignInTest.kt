/*
 * Sign-in tests drive the auth activity under Robolectric from its welcome screen: views are
 * clicked and typed into through the shared driver, server replies are awaited with d.until, and
 * the results are read back as navigation destinations, snack-bar texts, shared preferences and
 * the server's stored rows. The one-time code is never typed from the screen but read from the
 * server's outbox under the signed-in e-mail, which is why most tests call askForCode before
 * enterCode. Each test gets a fresh driver and stops it in tearDown, so server and preference
 * state set by one test does not reach the next.
 */
package com.calsavia.socienta

import android.app.AlertDialog.BUTTON_POSITIVE
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calsavia.socienta.AppDriver.Companion.CONTACT
import com.calsavia.socienta.AppDriver.Companion.EMAIL
import com.calsavia.socienta.data.requests.documents.DocumentsRequests
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.host.ShadowFirebaseMessaging
import com.calsavia.socienta.presentation.auth.AuthActivity
import com.calsavia.socienta.presentation.auth.forget_password.ForgetPasswordFragment
import com.calsavia.socienta.presentation.auth.login.LogInFragment
import com.calsavia.socienta.presentation.home.HomeActivity
import com.calsavia.socienta.services.MyFirebaseMessagingService
import com.calsavia.socienta.utils.user_management.ContactManager
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.str

/**
 * The sign-in jobs, each from the launcher intent through the auth screens against the REST
 * stand-in: welcome, asking for a one-time code, verifying it, resending it, the
 * forgotten password and the first interaction.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * JUnit builds a new instance for every test method, so each test starts with its own driver
     * and nothing here is shared between tests.
     */
    private val d = AppDriver()

    @After
    fun tearDown() = d.stop()

    /**
     * The latest code mailed to EMAIL; the !! fails the test at once if no code has been sent yet.
     */
    private fun code() = d.server.outbox[EMAIL]!!

    /**
     * Exact match against one collected view text, not a substring search, so a longer text that
     * merely contains the resource string does not count.
     */
    private fun AuthActivity.shows(id: Int) = d.texts(this).contains(d.text(id))

    @Test
    fun welcomeOpensSignInWithItsGreeting() {
        val auth = d.startAtWelcome()

        // Sign-up leads to the same signInFragment destination as log-in; only the greeting and
        // prompt tell the two modes apart, which the assertions below check.
        d.click(auth, d.text(R.string.sign_up))
        assertEquals("signInFragment", d.destination(auth))
        // The greeting is built the same way the screen joins it: the welcome text, a space, the
        // app name and a trailing exclamation mark.
        assertTrue(d.texts(auth).contains("${d.text(R.string.welcome_to)} ${d.text(R.string.app_name)}!"))
        assertTrue(auth.shows(R.string.enter_email_to_receive_otp))

        // Back returns to the welcome screen; the idle call lets the pending navigation finish
        // before the log-in button is looked up.
        auth.onBackPressedDispatcher.onBackPressed()
        d.idle()
        d.click(auth, d.text(R.string.log_in))
        assertEquals("signInFragment", d.destination(auth))
        assertTrue(auth.shows(R.string.welcome_back))
        assertTrue(auth.shows(R.string.enter_email_to_receive_otp_for_login))
    }

    @Test
    fun askForOneTimeCode() {
        val auth = d.startAtWelcome()
        d.click(auth, d.text(R.string.log_in))
        val send = d.text(R.string.send_one_time_password)

        // Validation order: an empty field gives the required error, a value without @ gives the
        // format error, and only a well-formed address reaches the server.
        d.click(auth, send)
        assertTrue(auth.shows(R.string.this_field_is_required))
        d.type(auth, 0, "resident.example.com")
        d.click(auth, send)
        assertTrue(auth.shows(R.string.wrong_email_format))

        // A well-formed but unknown address is refused by the server, shown as a snack bar, and
        // the user stays on the sign-in screen.
        d.type(auth, 0, "nobody@example.com")
        d.click(auth, send)
        d.until(what = "the unknown e-mail's error") { d.snacks(auth).contains(d.text(R.string.emails_isnt_defined)) }
        assertEquals("signInFragment", d.destination(auth))

        d.type(auth, 0, EMAIL)
        d.click(auth, send)
        // The message may be gone once the verification screen has replaced the sign-in screen.
        var sent = false
        d.until(what = "the code-sent message and the verification screen", eachTask = true) {
            sent = sent || d.snacks(auth).contains(d.text(R.string.code_sent_successfully))
            // The sent flag latches, so the success check passes even when the snack bar seen in
            // an earlier poll has gone by the time the destination changes.
            sent && d.destination(auth) == "verificationFragment"
        }
        // The requested address is kept in preferences under "EMAIL" for the verification screen.
        assertEquals(EMAIL, d.prefs.getString("EMAIL", ""))
        assertTrue(d.server.outbox.containsKey(EMAIL))
    }

    @Test
    fun verifyCodeThenFirstInteractionOrHome() {
        val auth = d.startAtWelcome()
        d.askForCode(auth)

        // A wrong code of the same length that differs in every position: each '0' becomes '1' and
        // every other character becomes '0', so "1023" becomes "0100".
        val wrong = code().map { if (it == '0') '1' else '0' }.joinToString("")
        d.enterCode(auth, wrong)
        d.until(what = "the wrong code's error") { d.snacks(auth).contains("Wrong or expired one-time code") }
        // A refused code leaves the user on the verification screen.
        assertEquals("verificationFragment", d.destination(auth))

        d.enterCode(auth, code())
        d.until(what = "the first interaction") { d.destination(auth) == "firstInteractionFragment" }
        val token = d.prefs.getString("TOKEN", "")
        // The stored session token must be one the server issued for CONTACT.
        assertEquals(CONTACT, d.server.store.tokens[token])
        // The raw login response is kept in preferences as well, and it carries the same token.
        assertTrue(d.prefs.getString("LOGIN_RESPONSE", "").contains(token))
        assertEquals(listOf(CONTACT, "Layla", "Haddad"),
            listOf("CONTACT_ID", "FIRST_NAME", "LAST_NAME").map { d.prefs.getString(it, "") })
        // Loaded: contacts, units, documents; the FCM token registered.
        val contact = ContactManager.getCurrentContact()!!
        assertEquals(CONTACT, contact.contactResponse.id)
        assertEquals(setOf("unit-101", "unit-201"), contact.myUnits.keys)
        assertEquals(setOf("emiratesId", "passport"), DocumentsRequests.contactDocs.keys)
        assertTrue(d.server.store.fcmTokens[CONTACT]!!.contains(ShadowFirebaseMessaging.TOKEN))

        // Not a first visit: HomeActivity.
        d.server.store.find("contacts", CONTACT)!!.addProperty("isFirstVisit", false)
        d.prefs.clearAll()
        val again = d.startAtWelcome()
        d.askForCode(again)
        d.enterCode(again, code())
        // awaitStarted returns the intent of the next started activity; its component names the
        // activity that was launched.
        assertEquals(HomeActivity::class.java.name, d.awaitStarted().component!!.className)
        // The auth activity finishes itself after handing over to the home screen.
        assertTrue(again.isFinishing)
    }

    @Test
    fun resendAfterCountdownSendsNewCode() {
        val auth = d.startAtWelcome()
        d.askForCode(auth)
        // Matches the countdown text whatever the number of seconds left.
        val countdown = Regex("Resend One Time Password in \\d+ seconds")
        assertTrue(d.texts(auth).any { countdown.matches(it) })
        // The old code is dropped so the later containsKey check can only pass once a new code has
        // been sent.
        d.server.store.outbox.remove(EMAIL)

        // 60 seconds on the app's clock (plus one: the countdown starts with the screen's first frame).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        // The resend link is shown as two strings joined by one space.
        val link = "${d.text(R.string.resend_password)} ${d.text(R.string.resend)}"
        d.until(what = "the resend link") { d.texts(auth).contains(link) }
        d.click(auth, link)

        d.until(what = "a new code") { d.server.outbox.containsKey(EMAIL) }
        d.until(what = "the code-sent message") { d.snacks(auth).contains(d.text(R.string.code_sent_successfully)) }
        // A successful resend starts the countdown again.
        assertTrue(d.texts(auth).any { countdown.matches(it) })

        // A resend that can't reach the server ends the loading and says so.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        d.until(what = "the resend link again") { d.texts(auth).contains(link) }
        // With the server stopped, the next resend fails to connect; the failure must be shown and
        // the progress bar hidden again.
        d.server.stop()
        d.click(auth, link)
        d.until(what = "the failure message") { d.snacks(auth).any { it.contains("Failed to connect") } }
        assertEquals(View.GONE, auth.binding.authActivityProgressBar.visibility)
    }

    @Test
    fun forgotPasswordSendsResetEmailAndGoesBack() {
        val auth = d.startAtWelcome()
        d.click(auth, d.text(R.string.log_in))
        (d.screen(auth) as LogInFragment).binding.forgentPasswordText.performClick()
        // The forgotten-password form is registered under the destination id
        // "forgetPasswordFragment2".
        d.until(what = "the forgotten-password form") { d.destination(auth) == "forgetPasswordFragment2" }

        val form = d.screen(auth) as ForgetPasswordFragment
        val email = form.binding.editTextLayout.templateEditText
        val reset = form.requireView().findViewById<Button>(R.id.reset_password_button)
        // On this form validation errors are set on the EditText itself, not shown as snack bars.
        reset.performClick()
        assertEquals(d.text(R.string.this_field_is_required), email.error)
        email.setText("resident.example.com")
        reset.performClick()
        assertEquals(d.text(R.string.wrong_email_format), email.error)

        email.setText(EMAIL)
        reset.performClick()
        d.until(what = "the sign-in screen and the e-mail-sent message", eachTask = true) {
            d.destination(auth) == "signInFragment" && d.snacks(auth).contains(d.text(R.string.email_sent_successfully))
        }
        // With the welcome screen directly below sign-in, the reset form was popped off the back
        // stack rather than a new sign-in screen being pushed on top of it.
        assertEquals("welcomeFragment", d.previousDestination(auth))
    }

    @Test
    fun firstInteractionNamesAndSignOut() {
        // On a fresh install FCM hands the app its token (signed out, so nothing is registered yet).
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken(ShadowFirebaseMessaging.TOKEN)
        val auth = d.startAtWelcome()
        d.askForCode(auth)
        d.enterCode(auth, code())
        d.until(what = "the first interaction") { d.destination(auth) == "firstInteractionFragment" }
        // The token handed over while signed out is registered for the contact once sign-in
        // completes.
        assertTrue(d.server.store.fcmTokens[CONTACT]!!.contains(ShadowFirebaseMessaging.TOKEN))

        // Empty names.
        d.click(auth, d.text(R.string.lets_start))
        // Both name fields are empty, so exactly two required errors show.
        assertEquals(2, d.texts(auth).count { it == d.text(R.string.this_field_is_required) })

        // A sign-out the server refuses (the session no longer known) shows why and stays here.
        val sessions = HashMap(d.server.store.tokens)
        d.server.store.tokens.clear()
        // Back on the first-interaction screen opens the sign-out confirmation; its positive
        // button sends the sign-out.
        auth.onBackPressedDispatcher.onBackPressed()
        d.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(BUTTON_POSITIVE).performClick()
        d.until(what = "the refusal") { d.snacks(auth).contains("Unauthorized") }
        assertEquals("firstInteractionFragment", d.destination(auth))
        // The sessions are restored so the next sign-out is accepted.
        d.server.store.tokens.putAll(sessions)

        // Back asks to sign out; yes unregisters the FCM token and clears the session.
        auth.onBackPressedDispatcher.onBackPressed()
        d.idle()
        // The dialog title is read through the appcompat alertTitle view, since the dialog has no
        // title getter.
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(d.text(R.string.r_u_sure_sign_out),
            ask.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        ask.getButton(BUTTON_POSITIVE).performClick()
        d.until(what = "the welcome screen") { d.destination(auth) == "welcomeFragment" }
        // Signing out removes the token from the contact's registrations and empties the stored
        // session token.
        assertFalse(d.server.store.fcmTokens[CONTACT]!!.contains(ShadowFirebaseMessaging.TOKEN))
        assertEquals("", d.prefs.getString("TOKEN", ""))

        // Signed in again, filled names create the contact and open the home.
        d.askForCode(auth)
        d.enterCode(auth, code())
        d.until(what = "the first interaction") { d.destination(auth) == "firstInteractionFragment" }
        d.type(auth, 0, "Layla")
        // A hyphenated surname must reach preferences and the server row unchanged.
        d.type(auth, 1, "Haddad-Nour")
        d.click(auth, d.text(R.string.lets_start))
        assertEquals(HomeActivity::class.java.name, d.awaitStarted().component!!.className)
        assertTrue(auth.isFinishing)
        assertEquals(listOf("Layla", "Haddad-Nour"), listOf("FIRST_NAME", "LAST_NAME").map { d.prefs.getString(it, "") })
        val contact = d.server.store.find("contacts", CONTACT)!!
        // str reads each field as a string, so the boolean isFirstVisit is compared as "false".
        assertEquals(listOf("Layla", "Haddad-Nour", "false"), listOf("name", "surname", "isFirstVisit").map { contact.str(it) })
    }
}
