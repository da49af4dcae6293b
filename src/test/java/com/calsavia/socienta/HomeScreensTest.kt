/*
 * Exercises the home's Compose screens end to end under Robolectric. Each test launches through
 * HomeDriver and moves by tapping semantics nodes found by text, role or position. It then checks
 * the shown texts, the nav destination and its arguments, or the rows in d.server.store. Several
 * tests change the store or the preferences before launch, so the app loads the altered data. Taps
 * are chosen by position: tabs by left edge, repeated buttons by top edge. A layout change can
 * therefore send a tap to a different target. One test calls FilePathUtils directly, with no
 * screen at all.
 */
package com.calsavia.socienta

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Button
import android.widget.RadioButton
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.rajat.pdfviewer.PdfRendererView
import com.calsavia.socienta.AppDriver.Companion.CONTACT
import com.calsavia.socienta.AppDriver.Companion.EMAIL
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.host.ShadowFirebaseMessaging
import com.calsavia.socienta.model.SerializableRequestResponse
import com.calsavia.socienta.presentation.auth.AuthActivity
import com.calsavia.socienta.utils.FilePathUtils
import com.google.gson.JsonParser
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The jobs on the home's Compose screens, from the launcher with a stored session against the
 * REST stand-in: the Requests tab, my requests, announcements, the event calendar,
 * the profile, More, notifications and the document preview, then the rules they
 * rest on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeScreensTest {
    private val d = AppDriver()
    private val h = HomeDriver(d)

    @After
    fun tearDown() = d.stop()

    /**
     * Waits until the dashboard shows both the unit card and an event title, so later taps find a
     * loaded screen.
     */
    private fun home() {
        h.start()
        h.until("the dashboard") { h.shows("A-101, South Bay", "Family movie night") }
    }

    /**
     * Tabs are ordered left to right, so index 1 is Requests, 3 the profile and 4 More, as these
     * tests use them. Indexing throws if fewer tabs are on screen.
     */
    private fun tab(index: Int) = h.tap(h.nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }
        .sortedBy { it.boundsInRoot.left }[index])

    /** The [index]-th "See all" of the dashboard, top to bottom. */
    private fun seeAll(index: Int) = h.tap(h.nodes().filter { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == d.text(R.string.see_all) } == true
    }.sortedBy { it.boundsInRoot.top }[index])

    /**
     * Matches text exactly, unlike HomeDriver.node, which also accepts partial matches. It returns
     * every match so the caller can choose by position.
     */
    private fun labelled(label: String): List<SemanticsNode> = h.nodes().filter { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
    }

    @Test
    fun requestsTabListsRecentAndOpensRequestScreens() {
        home()
        tab(1)
        h.until("the Requests tab") { h.shows("GR-2026-0002", d.text(R.string.maintenance), d.text(R.string.work_permit)) }
        h.click(d.text(R.string.maintenance), exact = true)
        h.until("the unit picker") { h.destination() == "selectRequestUnitFragment" }
        // The chosen request type reaches the unit picker as its REQUEST argument.
        assertEquals("maintenance", h.nav.currentBackStackEntry!!.arguments!!.getString("REQUEST"))
        h.nav.navigateUp()

        h.until("the tab again") { h.shows(d.text(R.string.move_in_w)) }
        h.click(d.text(R.string.move_in_w), exact = true)
        // Either the prompt text or the landlord radio button shows that the who-you-are screen
        // has opened.
        h.until("who you are") { h.viewTexts().contains(d.text(R.string.please_select_who_you_are)) || runCatching { h.view<RadioButton>(R.id.rad_landlord) }.isSuccess }
        h.view<RadioButton>(R.id.rad_landlord).performClick()
        h.view<RadioButton>(R.id.rad_someone_else).performClick()
        assertFalse(h.view<Button>(R.id.btn_next).isEnabled) // a landlord can't apply for someone else
        h.view<Button>(R.id.btn_cancel).performClick()

        h.click(d.text(R.string.see_all))
        h.until("my requests") { h.destination() == "myRequestsFragment" }
    }

    @Test
    fun withoutCommunitiesRequestsSayNoCommunity() {
        // Removing this contact's unit links before launch leaves the user with no community.
        d.server.store.table("contactUnits").removeAll { it.asJsonObject.get("contact").asString == CONTACT }
        // The stored user state is set before the app reads it at start.
        d.prefs.putString("USER_STATE", "LANDLORD")
        h.start()
        h.until("the dashboard") { h.shows(d.text(R.string.add_your_first_request)) }
        tab(1)
        h.until("the Requests tab") { h.shows(d.text(R.string.maintenance)) }
        h.click(d.text(R.string.maintenance), exact = true)
        h.until("the message") { h.shows(d.text(R.string.srry_u_dnt_ve_communities)) }
        // The message is shown while the graph stays on the welcome screen; no request form opens.
        assertEquals("welcomeScreenFragment", h.destination())
    }

    @Test
    fun myRequestsGroupedByDateOpenTheirDetails() {
        home()
        tab(1)
        h.until("the Requests tab") { h.shows(d.text(R.string.see_all)) }
        h.click(d.text(R.string.see_all))
        // Waiting for both date headers and both references means the grouped list has fully
        // rendered.
        h.until("my requests") { h.shows("03-Dec-2026", "DR-2026-0001", "28-Nov-2026", "GR-2026-0002") }
        val t = h.texts()
        // The newer date comes first, so groups run newest first.
        assertTrue(t.indexOf("03-Dec-2026") < t.indexOf("28-Nov-2026"))
        // The lowest See details belongs to the last request listed, GR-2026-0002 in the older
        // group.
        h.tap(labelled(d.text(R.string.see_details)).maxBy { it.boundsInRoot.top })
        h.until("the general request") { h.destination() == "generalRequestFragment" }
        // The details screen receives the whole request as the parcelable item argument.
        val item = h.nav.currentBackStackEntry!!.arguments!!.getParcelable<SerializableRequestResponse>("item")!!
        assertEquals("GR-2026-0002", item.details?.referenceNumber)
    }

    @Test
    fun announcementsActiveAndPastThenPreview() {
        home()
        seeAll(0)
        // The active tab must leave out the ended announcement, so the two tabs don't overlap.
        h.until("the active tab") { h.shows("Summer festival") && !h.shows("Pool maintenance") }
        assertTrue(h.nodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Back") == true })
        h.click(d.text(R.string.past), exact = true)
        h.until("the past tab") { h.shows("Pool maintenance", "New parking rules") && !h.shows("Summer festival") }
        val t = h.texts()
        assertTrue(t.indexOf("Pool maintenance") < t.indexOf("New parking rules"))
        // The topmost Read more belongs to the first past entry, Pool maintenance, whose body the
        // preview must show.
        h.tap(labelled(d.text(R.string.read_more)).minBy { it.boundsInRoot.top })
        h.until("the preview") { h.shows("The pool is closed on Sunday for cleaning.") }

        // The older list and its details screen.
        h.nav.navigate(R.id.announcementListFragment)
        // viewTexts reads the View-based list, which Compose semantics would not see.
        h.until("the older list") { h.viewTexts().any { it.contains("Pool maintenance") } }
        val list = h.view<RecyclerView>(R.id.announcements_list_announcements_recycler_view)
        // findViewHolderForAdapterPosition returns null until the row is laid out. The wait above
        // makes sure the first row exists.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        h.until("the details") { h.destination() == "announcementDetailsFragment" }
    }

    @Test
    fun eventCalendarBookDownloadAndCancel() {
        home()
        seeAll(1)
        h.until("all events") { h.shows("Community yoga", "Family movie night") }
        h.click(d.text(R.string.my_events), exact = true)
        h.until("my events") { h.shows("Community yoga") && !h.shows("Family movie night") }
        h.click(d.text(R.string.all_events), exact = true)
        h.until("all events") { h.shows("Family movie night") }
        // click takes the first node whose text contains Book seat. The booking check that follows
        // expects that node to belong to event-2.
        h.click(d.text(R.string.book_seat))
        h.until("the booking") { d.server.store.rows("eventBookings").any { it.get("event").asString == "event-2" } }

        // Job 8 with it: the ticket (a PDF file) opens in the document preview's PDF viewer.
        h.click(d.text(R.string.download_ticket))
        // The preview has replaced the calendar and shows a name ending in .pdf.
        h.until("the ticket's preview") { !h.shows(d.text(R.string.all_events)) && h.shows(".pdf") }
        assertFalse(h.shows("This file type isn't supported"))
        // The PDF viewer is a classic View, so it is found with views, not semantics.
        h.until("the PDF viewer") { h.views(PdfRendererView::class.java).isNotEmpty() }
        // Goes back through the activity's dispatcher, as a system back press does.
        h.home.onBackPressedDispatcher.onBackPressed()
        h.until("back") { h.shows(d.text(R.string.all_events)) }

        h.click(d.text(R.string.cancel_booking))
        h.until("the reason form") { h.shows(d.text(R.string.please_describe_your_reason)) }
        // The lowest Cancel booking is the reason form's own button. Pressing it with an empty
        // reason must show the required message.
        h.tap(labelled(d.text(R.string.cancel_booking)).maxBy { it.boundsInRoot.top })
        h.until("the required reason") { h.shows(d.text(R.string.this_field_is_required)) }
        d.type(h.home, 0, "Travelling that week")
        // Pressed again with a reason typed, the same button should delete the event-2 booking
        // row.
        h.tap(labelled(d.text(R.string.cancel_booking)).maxBy { it.boundsInRoot.top })
        // The first card is the newest event, the one just booked.
        h.until("the booking to be gone") { d.server.store.rows("eventBookings").none { it.get("event").asString == "event-2" } }
        h.until("the event unbooked") { h.shows(d.text(R.string.book_seat)) }
    }

    @Test
    fun profileBasicInformationAndDeleteAccount() {
        home()
        tab(3)
        h.click(d.text(R.string.basic_information))
        h.until("the form") { h.shows(d.text(R.string.tax_registeration_number)) }
        // The names stay locked; the gender is chosen on the select-option route.
        assertTrue(SemanticsProperties.Disabled in h.nodes().first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Layla" }.config)
        // Tapping the gender field opens the option list, which replaces the form until an option
        // is chosen.
        h.tap(h.nodes().first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Female" })
        h.until("the options") { h.shows("Male", "Female") && !h.shows(d.text(R.string.tax_registeration_number)) }
        h.click("Male", exact = true)
        h.until("the form again") { h.shows(d.text(R.string.tax_registeration_number)) }
        // The default e-mail, the one open field, is required.
        val email = h.nodes().first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == EMAIL }
        // SetText with empty text clears the default e-mail through semantics, as typing would.
        email.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        h.click(d.text(R.string.save))
        h.until("the required message") { h.shows(d.text(R.string.this_field_required)) }
        email.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("layla.h@example.com"))
        // With updateRequested set on the stored contact, the save is expected to report changes
        // pending admin approval.
        d.server.store.find("contacts", CONTACT)!!.addProperty("updateRequested", true)
        h.click(d.text(R.string.save))
        h.until("the approval message") { ShadowToast.getTextOfLatestToast() == d.text(R.string.some_changes_pending_admin_approval) }
        // lowercase lets the check accept either case of the stored gender code.
        assertEquals("m", d.server.store.find("contacts", CONTACT)!!.get("gender").asString.lowercase())
        // Exactly one e-mail may be marked default, and it must carry the new address.
        assertEquals("layla.h@example.com", d.server.store.find("contacts", CONTACT)!!.getAsJsonArray("emails")
            .map { it.asJsonObject }.single { it.get("isDefault").asBoolean }.get("email").asString)

        h.until("the profile") { h.shows(d.text(R.string.delete_my_account)) }
        h.click(d.text(R.string.delete_my_account))
        h.frames()
        h.tap(labelled(d.text(R.string.delete)).last()) // the dialog's button
        // Deleting the account must start AuthActivity, remove the stored contact and leave no
        // token in preferences.
        assertEquals(AuthActivity::class.java.name, d.awaitStarted().component!!.className)
        assertNull(d.server.store.find("contacts", CONTACT))
        assertEquals("", d.prefs.getString("TOKEN", ""))
    }

    @Test
    fun basicInformationOpensWithoutADefaultEmail() {
        // The first e-mail is no longer marked default, and the form must still open.
        d.server.store.find("contacts", CONTACT)!!.getAsJsonArray("emails")[0].asJsonObject.addProperty("isDefault", false)
        home()
        tab(3)
        h.click(d.text(R.string.basic_information))
        h.until("the form") { h.shows(d.text(R.string.tax_registeration_number)) }
    }

    @Test
    fun pickedFilesWithOneNameKeepTheirOwnContents() {
        // Both URIs end in scan.pdf but hold different contents. Each returned path must read back
        // its own text, in order.
        val picked = listOf("content://downloads/a/scan.pdf", "content://downloads/b/scan.pdf").map(Uri::parse)
        picked.forEachIndexed { i, uri -> shadowOf(d.app.contentResolver).registerInputStream(uri, "file $i".byteInputStream()) }
        // The clip data carries both URIs, as a picker with several files selected returns them.
        val data = Intent().apply { clipData = ClipData.newRawUri("", picked[0]).apply { addItem(ClipData.Item(picked[1])) } }
        // A bare activity is enough, because getRealPath is called directly without the home.
        val paths = FilePathUtils.getRealPath(Robolectric.buildActivity(Activity::class.java).get(), d.app, data)
        assertEquals(listOf("file 0", "file 1"), paths.map { File(it).readText() })
    }

    @Test
    fun contactDocumentUploadedThenPreviewedByType() {
        // A .docx document is added to the store, giving a type the preview cannot show.
        d.server.store.insert("documents", JsonParser.parseString("""{"id": "doc-9", "refId": "contact-1", "refType": "contact",
            "type": "passport", "name": "Lease notes.docx", "url": "files/doc-9", "status": "pending"}""").asJsonObject)
        home()
        tab(3)
        h.click(d.text(R.string.documents))
        h.until("my documents") { h.shows("Emirates ID.pdf", "Passport.pdf", "Lease notes.docx") }
        // A real 4 by 4 PNG, so the upload and the image preview get a decodable file.
        val photo = File(d.app.cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        h.tap(labelled(d.text(R.string.upload)).minBy { it.boundsInRoot.top })
        // upload grants the media permission, answers the picker with this file and submits, then
        // waits to leave the upload screen.
        h.upload(photo)
        h.until("the upload") { d.server.store.rows("documents").any { it.get("name").asString == "photo.png" } }
        h.until("it listed") { h.shows("photo.png") }

        // Job 8: an image is shown, another type says it isn't supported.
        h.click("Lease notes.docx")
        h.until("the message") { h.shows("This file type isn't supported") }
        h.home.onBackPressedDispatcher.onBackPressed()
        h.until("my documents") { h.shows("photo.png") }
        // Listed from the server the next time, it opens in the image preview.
        h.home.onBackPressedDispatcher.onBackPressed()
        h.until("the profile") { h.shows(d.text(R.string.delete_my_account)) }
        h.click(d.text(R.string.documents))
        h.until("my documents") { h.shows("photo.png") }
        h.click("photo.png")
        // Either outcome counts, whether the image loads or fails. The test only needs the image
        // preview to have been reached.
        h.until("the image") { h.texts().contains("Failed to load image") || h.nodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Preview Image") == true } }
    }

    @Test
    fun moreHelpDocumentsAndSignOut() {
        home()
        tab(4)
        h.click(d.text(R.string.helpline_faq_s_2))
        h.until("help") { h.destination() == "importantInfoFragment" }
        // navigateUp returns to More without a tap.
        h.nav.navigateUp()
        h.until("More") { h.shows(d.text(R.string.community_documents_)) }
        h.click(d.text(R.string.community_documents_))
        h.until("community documents") { h.destination() == "communityDocsFragment" }
        h.until("its documents") { h.shows("Community rules.pdf") }
        h.nav.navigateUp()
        h.until("More") { h.shows(d.text(R.string.sign_out)) }
        h.click(d.text(R.string.sign_out))
        h.tap(labelled(d.text(R.string.sign_out)).last()) // the dialog's button
        assertEquals(AuthActivity::class.java.name, d.awaitStarted().component!!.className)
        assertEquals("", d.prefs.getString("TOKEN", ""))
        // Signing out must drop this device's messaging token from the contact's stored tokens.
        // orEmpty covers a contact with no tokens at all.
        assertFalse(d.server.store.fcmTokens[CONTACT].orEmpty().contains(ShadowFirebaseMessaging.TOKEN))
    }

    @Test
    fun notificationsFromTheBadge() {
        home()
        // The badge is found by its count text, 1. The tap goes to the clickable node nearest its
        // centre among those whose top is under 160.
        val badge = labelled("1").first().boundsInRoot.center
        h.tap(h.nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.top < 160f }
            .minBy { (it.boundsInRoot.center - badge).getDistance() })
        // Waits for a known notification in the View-based list before reading the order.
        h.until("the notifications") { h.destination() == "notificationsFragment" && h.viewTexts().contains("Document approved") }
        val t = h.viewTexts()
        // The unopened one under "New", the opened ones under "Older", each titled by kind and request type.
        assertTrue(t.indexOf("Maintenance was approved") in t.indexOf("New")..t.indexOf("Older"))
        assertTrue(t.containsAll(listOf("New comment", "New Move-in request", "Payment reminder", "Visitor pass was declined")))
    }
}
