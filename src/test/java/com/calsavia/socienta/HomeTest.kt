/*
 * Drives the home screen end to end under Robolectric with native graphics. Tabs, top bar items
 * and rows are found in the Compose semantics tree, and the server's store is read to check what
 * the app wrote. Most tests reach a loaded dashboard through dashboard(), then click, tap or drag
 * and hand each expected state to h.until as its condition. Tests that need other data edit the
 * store's rows before h.start or before a refresh, so the next load sees them. The After hook
 * stops the AppDriver after every test.
 */
package com.calsavia.socienta

import android.view.MotionEvent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.calsavia.socienta.data.remote.responses.ExpoContactResponse
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.home.welcome_screen.WelcomeScreenFragment
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.user_management.ContactInfo
import com.calsavia.socienta.utils.user_management.ContactManager
import com.google.gson.JsonParser
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The jobs on the home, from the launcher with a stored session against the REST stand-in:
 * the dashboard, booking a seat, my units and statements, switching client,
 * WhatsApp, the tabs and pull to refresh.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest {
    /**
     * JUnit 4 builds a new test instance for each test method, so each test gets its own pair of
     * drivers.
     */
    private val d = AppDriver()
    private val h = HomeDriver(d)

    @After
    fun tearDown() = d.stop()

    /**
     * Turns a JSON literal into a JsonObject for store inserts; a literal that is not an object
     * makes asJsonObject throw.
     */
    private fun json(s: String) = JsonParser.parseString(s).asJsonObject

    /**
     * Shared start for most tests. It checks that the first destination is the welcome screen,
     * then waits until both the owned unit row and the bookable event row show, so later steps act
     * on a loaded dashboard.
     */
    private fun dashboard() {
        h.start()
        assertEquals("welcomeScreenFragment", h.destination())
        h.until("the dashboard") { h.shows("A-101, South Bay", "Family movie night") }
    }

    /** The clickable in the top bar that shows [text]. */
    private fun topBar(text: String): SemanticsNode = h.nodes().first { n ->
        n.boundsInRoot.top in 1f..160f && n.config.getOrNull(SemanticsActions.OnClick) != null &&
            n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
    }

    /**
     * Every node with the Tab role, ordered left to right, so an index is a screen position. In
     * tabsSwitchScreens, index 0 opens my units and index 2 returns to the dashboard.
     */
    private fun tabs() = h.nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }
        .sortedBy { it.boundsInRoot.left }

    @Test
    fun dashboardShowsGreetingClientBadgeAndRows() {
        dashboard()
        // dashboard() does not wait for announcements, so this wait comes before the snapshot of
        // texts below.
        h.until("the announcements") { h.shows("Pool maintenance") }
        // One snapshot of the screen's texts; the ordering check compares positions within this
        // list.
        val t = h.texts()
        assertTrue(t.any { it.contains("Welcome back") } && t.any { it.contains("Layla Haddad") })
        assertTrue(t.contains("Dubai South"))
        assertTrue(t.contains("1")) // one unread notification of the two
        // My units: newest first.
        assertTrue(t.indexOfFirst { it.startsWith("B-201") } < t.indexOfFirst { it.startsWith("A-101") })
        // Events: neither the booked one nor the ended one.
        assertFalse(t.any { it.contains("Community yoga") || it.contains("Beach clean-up") })
    }

    @Test
    fun bookSeatStoresBookingAndRefreshesRow() {
        dashboard()
        h.click(d.text(R.string.book_seat))
        h.until("the message") { h.shows("Booked Successfully") }
        // The booked event has to leave the bookable rows, so its title vanishing shows that the
        // list was reloaded after booking.
        h.until("the row to refresh") { !h.shows("Family movie night") }
        // Exactly one booking for event-2 must be stored, so a doubled submit fails this count.
        assertEquals(1, d.server.store.rows("eventBookings").count { it.get("event").asString == "event-2" })
    }

    @Test
    fun myUnitsTabsAndStatements() {
        dashboard()
        h.click(d.text(R.string.my_units))
        // Each unit tab shows only its own units: the owned tab lists A-101 without B-201, and the
        // rented tab the reverse.
        h.until("owned units") { h.shows(d.text(R.string.units_i_own), "A-101, South Bay") && !h.shows("B-201") }
        h.click(d.text(R.string.units_i_rent))
        h.until("rented units") { h.shows("B-201, South Bay") && !h.shows("A-101") }
        h.click(d.text(R.string.units_i_own))
        h.click(d.text(R.string.download_soa))
        h.until("the history question") { h.shows("Include history?") }
        // Picks the answer labelled Only for me. The PDF must then hold the From line and not the
        // older quarter's entry.
        h.click("Only for me")
        h.until("the PDF viewer") { h.destination() == "myPdfFragment" }
        // The viewer gets the file as the FILE argument, and its url is a local path that is read
        // back here.
        val soa = h.nav.currentBackStackEntry!!.arguments!!.getParcelable<FileModel>("FILE")!!
        // ISO-8859-1 maps each byte to one character, so the PDF's bytes read as text without
        // decoding errors and plain strings in it can be searched.
        val text = File(soa.url).readText(Charsets.ISO_8859_1)
        assertTrue(text.contains("From 2024-03-01") && !text.contains("Q4 2023"))

        // Going up must land on the welcome screen still showing my units, where the consolidated
        // statement button sits.
        h.nav.navigateUp()
        h.until("my units again") { h.destination() == "welcomeScreenFragment" && h.shows(d.text(R.string.consolidate_statement)) }
        h.click(d.text(R.string.consolidate_statement))
        h.until("the consolidated statement") { h.destination() == "myPdfFragment" }
        val consolidated = h.nav.currentBackStackEntry!!.arguments!!.getParcelable<FileModel>("FILE")!!
        assertTrue(File(consolidated.url).readText(Charsets.ISO_8859_1).contains("Consolidated statement"))
    }

    @Test
    fun switchClientFromDrawer() {
        // These rows add a second client with one community, a unit held by the same contact, and
        // one request type offered in each community, so the switch has both units and requests to
        // filter.
        val store = d.server.store
        store.insert("communities", json("""{"id":"community-2","name":"Lake View","client":"client-2","settings":{}}"""))
        store.insert("units", json("""{"id":"unit-301","name":"L-301","community":"community-2"}"""))
        store.insert("contactUnits", json("""{"_id":"holding-3","contact":"contact-1","unit":"unit-301","contractType":"landlord","closingBalance":"10.00","createdAt":"2027-01-01T00:00:00Z"}"""))
        store.insert("availableRequests", json("""{"requestType":"pet_registration","availablePropertyGroups":[{"propertyGroupId":"community-2","enabled":true}]}"""))
        store.insert("availableRequests", json("""{"requestType":"key_handover","availablePropertyGroups":[{"propertyGroupId":"community-1","enabled":true}]}"""))
        // The block given to h.start registers a contact for client-2, so the drawer lists that
        // client beside the current one.
        h.start {
            ContactManager.addContact(ContactInfo().apply {
                contactResponse = ExpoContactResponse(id = "contact-9", client = "client-2", clientName = "Lake View Owners", name = "Layla", surname = "H")
            }, false)
        }
        h.until("the dashboard") { h.shows("A-101, South Bay") && !h.shows("L-301") }
        // The Requests tab takes in the dynamic requests offered.
        h.tap(tabs()[1])
        h.until("the Requests tab") { h.shows(d.text(R.string.maintenance)) }
        h.tap(tabs()[0])
        h.until("the dashboard again") { h.shows("A-101, South Bay") }
        // The drawer opens from the top bar item that shows the current client's name.
        h.tap(topBar("Dubai South"))
        h.until("the drawer") { h.shows("Lake View Owners") }
        h.click("Lake View Owners")
        h.until("the other client's units") { h.shows("L-301, Lake View") && !h.shows("A-101, South Bay") }
        // The switch is also saved in preferences under CLIENT_ID.
        assertEquals("client-2", d.prefs.getString("CLIENT_ID", ""))
        // The activity's client list hands a switch to the welcome screen, which rebuilds its request
        // buttons with the dynamic requests offered in the client's communities.
        h.home.onIconClicked(ContactManager.getAvailableClients().first { it.id == "client-2" })
        // Reads the fragment's request pager directly. Only the type offered in client-2's
        // community may appear, not the one offered in community-1 and not general_request; the
        // list itself is the failure message.
        val welcome = h.screen() as WelcomeScreenFragment
        val types = welcome.requestsPagerAdapter.list.flatMap { it.list }.map { it.type }
        assertTrue(types.toString(), "pet_registration" in types && "key_handover" !in types && "general_request" !in types)
    }

    @Test
    fun whatsappCarriesCommunityNumberOrSaysItIsMissing() {
        dashboard()
        // Taps the leftmost clickable in the top band whose left edge is past 150 px, then waits
        // for the number and taps it. Because tries starts at 0 and is post-incremented, the loop
        // runs at most 50 steps, so a missing number falls through to h.node instead of looping
        // forever.
        fun pickPhone() {
            h.tap(h.nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.top in 1f..160f && it.boundsInRoot.left > 150f }
                .minBy { it.boundsInRoot.left })
            var tries = 0
            while (!h.shows("971500000100") && tries++ < 50) h.steps()
            h.tap(h.node("971500000100", exact = true))
            h.steps()
        }
        pickPhone()
        // The app must start an intent aimed at the WhatsApp package, whose data carries the
        // number and the form-encoded message.
        val intent = shadowOf(d.app).nextStartedActivity
        assertEquals("com.whatsapp", intent.`package`)
        assertEquals("https://api.whatsapp.com/send?phone=971500000100&text=Hi%2C+I+am+looking+help+about+971500000100", intent.data.toString())

        shadowOf(d.app).checkActivities(true) // no app answers the intent now
        pickPhone()
        // With no activity to resolve, the start fails and the app shows the not-installed toast
        // instead.
        assertEquals(d.text(R.string.whatsapp_isnt_installed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tabsSwitchScreens() {
        dashboard()
        val home = listOf("Announcements", "A-101, South Bay")
        // Five tabs: 0 opens my units, 1, 3 and 4 open screens showing neither my units nor
        // announcements, and 2 returns to the dashboard.
        assertEquals(5, tabs().size)
        h.tap(tabs()[0]); h.until("my units") { h.shows(d.text(R.string.units_i_own)) && !h.shows("Announcements") }
        for (i in listOf(1, 3, 4)) {
            h.tap(tabs()[i]); h.until("tab $i") { !h.shows(d.text(R.string.units_i_own)) && !h.shows("Announcements") }
        }
        h.tap(tabs()[2]); h.until("the dashboard") { h.shows(*home.toTypedArray()) }
    }

    @Test
    fun consolidateStatementFollowsRefreshedUnits() {
        // The community's settings object is edited in the store between loads. True hides the
        // statement on the first load, and false set before the pull must bring the button back.
        val settings = d.server.store.find("communities", "community-1")!!.getAsJsonObject("settings")
        settings.addProperty("dontShowSCDataForCustomers", true)
        dashboard()
        h.click(d.text(R.string.my_units))
        h.until("owned units without the statement") { h.shows("A-101, South Bay") && !h.shows(d.text(R.string.consolidate_statement)) }
        settings.addProperty("dontShowSCDataForCustomers", false)
        pullDown(from = 250f)
        h.until("the consolidated statement button") { h.shows(d.text(R.string.consolidate_statement)) }
    }

    @Test
    fun pullToRefreshFetchesUnitsAgain() {
        dashboard()
        // A second unit for the same contact is added only after the first load, so only a refetch
        // can show A-102.
        d.server.store.insert("contactUnits", json("""{"_id":"holding-4","contact":"contact-1","unit":"unit-102","contractType":"tenant","closingBalance":"0","createdAt":"2027-02-01T00:00:00Z"}"""))
        pullDown()
        h.until("the new unit") { h.shows("A-102, South Bay") }
    }

    /** A finger pulling the screen down 300 dp, [from] dp from the top. */
    private fun pullDown(from: Float = 200f) {
        // Touches go straight to the activity's decor view in pixels, with each dp value
        // multiplied by density. At density 2, x is 320 px and a start of 200 dp is y = 400 px.
        val root = h.home.window.decorView
        val density = h.home.resources.displayMetrics.density
        val t0 = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float, dt: Long) =
            root.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + dt, action, 160f * density, y * density, 0)).also { h.frames() }
        touch(MotionEvent.ACTION_DOWN, from, 0)
        // Twenty moves of 15 dp, 16 ms apart. From 200 dp the last move reaches 500 dp at 320 ms,
        // and the up lands on that same 500 dp at 400 ms.
        for (i in 1..20) touch(MotionEvent.ACTION_MOVE, from + i * 15f, i * 16L)
        touch(MotionEvent.ACTION_UP, from + 300f, 400L)
    }
}
