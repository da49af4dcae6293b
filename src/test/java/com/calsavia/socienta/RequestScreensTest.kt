/*
 * Drives the request screens of the home's navigation graph under Robolectric, from the Requests
 * tab or my requests through to the thanks screen, the comments and the file viewers. Tests shape
 * the server's store rows first and press the real views. They then check the screen (destination,
 * texts, errors, snacks) and the rows the app wrote, found with newRow. newRequest walks the unit
 * picker to Bay Tower A and its unit A-101, so submitted rows carry unit-101. openGeneral and
 * openFromMyRequests reach an existing request through the see-details nodes of the Compose list.
 */
package com.calsavia.socienta

import android.Manifest
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.calsavia.socienta.AppDriver.Companion.CONTACT
import com.calsavia.socienta.dubai_south.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/**
 * The jobs on the classic request screens (view fragments of the home's graph), from the
 * launcher with a stored session against the REST stand-in: submitting a maintenance request
 * and a general request through the unit picker, with their validations and the thanks screen; an existing request opened from my requests, read-only or
 * deletable by its status; and its comments, listed and added; a new request edited and
 * saved; a photo attached through the upload screen, then the request's files opened in the
 * viewers; the community rules agreed to in the PDF viewer for a move-in; and a property
 * found with the properties list's search.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RequestScreensTest {
    private val d = AppDriver()
    private val h = HomeDriver(d)

    @After
    fun tearDown() = d.stop()

    /** Requests tab → [tile] → the unit picker: Next without a property, then Bay Tower A (its one unit, A-101) → Next. */
    private fun newRequest(tile: Int, screen: String) {
        h.requestsTab()
        h.click(d.text(tile), exact = true)
        h.until("the unit picker") { h.destination() == "selectRequestUnitFragment" }
        // Next with no property chosen must first show the select-community snack.
        h.view<Button>(R.id.submit_btn).performClick()
        h.until("the missing property") { d.snacks(h.home).contains(d.text(R.string.please_select_community)) }
        h.view<View>(R.id.community_spinner_container).performClick()
        h.until("the properties") { h.views(TextView::class.java).any { it.text.startsWith("Bay Tower A") } }
        h.views(TextView::class.java).first { it.text.startsWith("Bay Tower A") }.performClick()
        // The picker comes back with the property's one unit already shown.
        h.until("the picked unit") { h.destination() == "selectRequestUnitFragment" && h.viewTexts().contains("A-101") }
        h.view<Button>(R.id.submit_btn).performClick()
        // Next now reaches the request form named by screen.
        h.until("the request screen") { h.destination() == screen }
    }

    /**
     * Error on the view with that id: a TextView's own error, otherwise a TextInputLayout's. A
     * view of any other type throws ClassCastException.
     */
    private fun error(id: Int): CharSequence? = h.view<View>(id).let { v ->
        if (v is TextView) v.error else (v as com.google.android.material.textfield.TextInputLayout).error
    }

    /** My requests → the details of GR-2026-0002 (request-2). */
    private fun openGeneral() {
        h.requestsTab()
        h.click(d.text(R.string.see_all))
        h.until("my requests") { h.shows("GR-2026-0002") }
        // Of all the see-details nodes, taps the lowest on screen, the one with the greatest top.
        h.tap(h.nodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == d.text(R.string.see_details) } == true }
            .maxBy { it.boundsInRoot.top })
        h.until("the general request") { h.destination() == "generalRequestFragment" && h.viewTexts().contains("Parking sticker") }
    }

    /**
     * Calls the activity's menu handler directly with a fake delete item, whether or not the
     * fragment shows a menu, so a request without one can be checked.
     */
    private fun deleteFromMenu() = h.home.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.request_actions_menu_item_delete))

    /**
     * A requests row of that type whose id does not start with request-. This leaves out seeded
     * rows such as request-2 and finds one the app created, or null when there is none.
     */
    private fun newRow(type: String): JsonObject? =
        d.server.store.rows("requests").firstOrNull { it.get("type").asString == type && it.get("id").asString.startsWith("request-").not() }

    @Test
    fun maintenanceRequestValidatedAndSubmitted() {
        // Files come through the upload screen, which this test doesn't drive: the photos asked
        // for are made optional here.
        d.server.store.rows("requestDocuments").first { it.get("type").asString == "issuePhotos" }.addProperty("required", false)
        // The categories fail to load at first (a row the app can't read); Retry loads them again.
        val categories = d.server.store.table("maintenanceCategories").apply { add("not a category") }
        newRequest(R.string.maintenance, "maintenanceRequestFragment")
        h.until("the retry dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.retry_btn) != null }
        // The bad entry was appended after the two readable categories, at index 2. Removing it
        // leaves the two the adapter must later hold.
        categories.remove(2)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.retry_btn).performClick()
        // The wait also ends if Retry created a row, so the assert below fails at once instead of
        // waiting out the timeout.
        h.until("categories and document types") {
            newRow("maintenance") != null || h.view<AutoCompleteTextView>(R.id.maintenance_request_category_spinner).adapter?.count == 2 &&
                h.viewTexts().contains("Photos of the issue")
        }
        assertEquals(null, newRow("maintenance")) // Retry submitted nothing
        // Submitting the empty form must mark the description and the three drop-downs as required
        // and store nothing.
        h.view<Button>(R.id.submit_btn).performClick()
        h.until("the errors") { error(R.id.request_content_edit_text) != null }
        val required = d.text(R.string.this_field_is_required)
        listOf(R.id.lyt_spn_request_category, R.id.lyt_spn_request_subcategory, R.id.lyt_spn_request_location_spinner)
            .forEach { assertEquals(required, error(it)?.toString()) }
        assertEquals(null, newRow("maintenance"))

        h.pick(R.id.maintenance_request_category_spinner, "Plumbing")
        h.pick(R.id.maintenance_request_subcategory_spinner, "Leak")
        h.pick(R.id.maintenance_request_location_spinner, "In Unit")
        h.view<EditText>(R.id.request_content_edit_text).setText("The bathroom sink is leaking.")
        h.view<CheckBox>(R.id.agree_check).isChecked = true
        h.view<Button>(R.id.submit_btn).performClick()

        h.until("the thanks screen") { h.destination() == "thanksSubmittingRequestFragment" }
        val row = newRow("maintenance")!!
        // The row must carry the unit chosen in the picker and the typed description.
        assertEquals("unit-101", row.get("unit").asString)
        assertEquals("The bathroom sink is leaking.", row.getAsJsonObject("requestDetails").get("description").asString)
        // The number the server assigned must show on the thanks screen, and again in my requests
        // after Next.
        val number = row.get("referenceNumber").asString
        h.until("the number") { h.viewTexts().any { it.contains(number) } }
        h.view<View>(R.id.next).performClick()
        h.until("it in my requests") { h.destination() == "myRequestsFragment" && h.shows(number) }
    }

    @Test
    fun approvedRequestIsReadOnly() {
        openGeneral()
        assertEquals(d.text(R.string.approval), h.view<TextView>(R.id.status_value).text.toString())
        // An approved request shows the covering layout and hides submit, so the form cannot be
        // edited.
        assertEquals(View.VISIBLE, h.view<View>(R.id.disable_layout).visibility)
        assertEquals(View.GONE, h.view<View>(R.id.submit_btn).visibility)
        assertTrue(h.viewTexts().contains("Please issue a sticker for a second car."))
        deleteFromMenu() // an approved request has no request menu: nothing asks to delete it
        d.settle()
        // With no menu, no delete confirmation appears, and the row stays in the store.
        assertTrue(runCatching { h.view<View>(R.id.btn_delete) }.isFailure)
        assertNotNull(d.server.store.find("requests", "request-2"))
    }

    @Test
    fun newRequestCanBeDeleted() {
        // The seeded request is set to new before it opens, which makes its menu and the delete
        // confirmation available.
        d.server.store.find("requests", "request-2")!!.addProperty("status", "new")
        openGeneral()
        assertEquals(d.text(R.string._new), h.view<TextView>(R.id.status_value).text.toString())
        deleteFromMenu()
        h.until("the confirmation") { runCatching { h.view<View>(R.id.btn_delete) }.isSuccess }
        h.view<View>(R.id.btn_delete).performClick()
        // Deleting removes the row from the store, then the app returns to my requests.
        h.until("the request deleted") { d.server.store.find("requests", "request-2") == null }
        h.until("my requests again") { h.destination() == "myRequestsFragment" }
    }

    @Test
    fun generalRequestValidatedAndSubmitted() {
        newRequest(R.string.general_request, "generalRequestFragment")
        h.until("the terms") { h.view<View>(R.id.agree_check).visibility == View.VISIBLE }
        // The subject is a field layout whose inner EditText carries the error.
        val subject = h.view<View>(R.id.request_subject_edit_text).findViewById<EditText>(R.id.template_edit_text)
        h.view<Button>(R.id.submit_btn).performClick()
        h.until("the errors") { subject.error != null }
        assertEquals(d.text(R.string.pls_enter_subject), subject.error.toString())
        assertEquals(d.text(R.string.this_field_is_required), h.view<EditText>(R.id.request_content_edit_text).error?.toString())

        subject.setText("Guest parking")
        h.view<EditText>(R.id.request_content_edit_text).setText("A visitor space for the weekend, please.")
        // Filled in but with the terms unticked, submit shows the agree snack and stores no row.
        h.view<Button>(R.id.submit_btn).performClick()
        h.until("the terms to agree") { d.snacks(h.home).contains(d.text(R.string.agree)) }
        assertEquals(null, newRow("general"))

        h.view<CheckBox>(R.id.agree_check).isChecked = true
        h.view<Button>(R.id.submit_btn).performClick()
        h.until("the thanks screen") { h.destination() == "thanksSubmittingRequestFragment" }
        val row = newRow("general")!!
        assertEquals("Guest parking", row.getAsJsonObject("requestDetails").get("subject").asString)
        assertEquals("unit-101", row.get("unit").asString)
        h.until("the number") { h.viewTexts().any { it.contains(row.get("referenceNumber").asString) } }
    }

    @Test
    fun commentsListedAndAdded() {
        // An unread staff comment on request-2. Its empty readBy makes the comments icon use the
        // unread drawable.
        d.server.store.insert("requestComments", JsonParser.parseString("""{"id": "comment-8", "refType": "request", "refId": "request-2",
            "commentText": "Your sticker is ready.", "contact": "staff-1", "contactName": "South Bay desk", "isAdmin": true,
            "commentDate": "2026-11-30T08:30:00.000Z", "readBy": []}""").asJsonObject)
        openGeneral()
        val icon = h.view<ImageView>(R.id.btn_show_request_comments)
        assertEquals(R.drawable.unread_white_comment_icon, shadowOf(icon.drawable).createdFromResId) // the unread marker
        icon.performClick()
        h.until("the comments") { h.destination() == "requestCommentsFragment" && h.viewTexts().contains("Your sticker is ready.") }
        // Opening the comments marks the comment read by adding the signed-in contact, CONTACT, to
        // readBy.
        assertTrue(d.server.store.find("requestComments", "comment-8")!!.getAsJsonArray("readBy").any { it.asString == CONTACT })
        h.view<EditText>(R.id.edt_request_comment).setText("Could it be left with the concierge?")
        // The send button is found by its content description.
        h.views(ImageButton::class.java).first { it.contentDescription == d.text(R.string.send) }.performClick()
        h.until("the comment stored") {
            d.server.store.rows("requestComments").any { it.get("commentText").asString == "Could it be left with the concierge?" }
        }
        val comment = d.server.store.rows("requestComments").first { it.get("commentText").asString == "Could it be left with the concierge?" }
        // The new comment must point at request-2 and at the signed-in contact.
        assertEquals("request-2", comment.get("refId").asString)
        assertEquals(CONTACT, comment.get("contact").asString)
        h.until("the comment listed") { h.viewTexts().contains("Could it be left with the concierge?") }
    }

    /** Taps the row that shows [text] (the text's nearest clickable view). */
    private fun tapText(text: String) {
        // Starts at the TextView whose text equals text and climbs parents up to the first
        // clickable one. If none is clickable, it stops at the topmost View parent, which is
        // clicked all the same.
        var v: View = h.views(TextView::class.java).first { it.text.toString() == text }
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
    }

    /** My requests → the details of the request [number] on [screen]. */
    private fun openFromMyRequests(number: String, screen: String) {
        h.until("my requests") { h.destination() == "myRequestsFragment" && h.shows(number) }
        // Finds the node showing the request number, then the first see-details node at or below
        // its top, which is the nearest one under that row.
        val row = h.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == number } == true }
        h.tap(h.nodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == d.text(R.string.see_details) } == true }
            .filter { it.boundsInRoot.top >= row.boundsInRoot.top }.minBy { it.boundsInRoot.top })
        h.until(screen) { h.destination() == screen }
    }

    @Test
    fun newRequestEditedAndSaved() {
        // A new status, as in newRequestCanBeDeleted, makes the request's menu available.
        d.server.store.find("requests", "request-2")!!.addProperty("status", "new")
        openGeneral()
        // The save item switches the form to editing, which hides the covering layout.
        h.home.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.request_actions_menu_item_save))
        d.settle()
        assertEquals(View.GONE, h.view<View>(R.id.disable_layout).visibility)
        h.view<View>(R.id.request_subject_edit_text).findViewById<EditText>(R.id.template_edit_text).setText("Parking sticker, second car")
        // The edit button opens a dialog whose save button sends the change; d.idle lets the
        // dialog show before it is read.
        h.view<Button>(R.id.edit_profile_button).performClick()
        d.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_save).performClick()
        h.until("the change stored") {
            d.server.store.find("requests", "request-2")!!.getAsJsonObject("requestDetails").get("subject").asString == "Parking sticker, second car"
        }
    }

    @Test
    fun photoAttachedThenFilesViewed() {
        newRequest(R.string.maintenance, "maintenanceRequestFragment")
        h.until("the photos asked for") { h.viewTexts().any { it.startsWith("Photos of the issue") } }
        // A 4 × 4 ARGB PNG written to the cache gives the upload screen a real image file.
        val photo = File(d.app.cacheDir, "leak.png").apply {
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(d.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES) // the user allowed it before
        h.view<View>(R.id.my_attach_icon).performClick()
        // h.upload drives the upload screen with the file, and the form must come back listing it
        // by name.
        h.upload(photo)
        h.until("the photo listed") { h.destination() == "maintenanceRequestFragment" && h.viewTexts().contains("leak.png") }
        h.pick(R.id.maintenance_request_category_spinner, "Plumbing")
        h.pick(R.id.maintenance_request_subcategory_spinner, "Leak")
        h.pick(R.id.maintenance_request_location_spinner, "In Unit")
        h.view<EditText>(R.id.request_content_edit_text).setText("The bathroom sink is leaking.")
        h.view<CheckBox>(R.id.agree_check).isChecked = true
        h.view<Button>(R.id.submit_btn).performClick()
        h.until("the thanks screen") { h.destination() == "thanksSubmittingRequestFragment" }
        val row = newRow("maintenance")!!
        val id = row.get("id").asString
        // Exactly one documents row points at the new request, named after the file and typed
        // issuePhotos.
        val doc = d.server.store.rows("documents").single { it.get("refId")?.asString == id }
        assertEquals("leak.png", doc.get("name").asString)
        assertEquals("issuePhotos", doc.get("type").asString)

        // Opened again from my requests, each file in its viewer: a PDF, another file, the photo (shared).
        val base = doc.get("url").asString.substringBeforeLast('/')
        // Two more files for the same request, stored beside the photo. Index 0 gives quote.pdf at
        // base/doc-v0, and index 1 gives notes.docx at base/doc-v1, the URL the web viewer must
        // load.
        listOf("quote.pdf", "notes.docx").forEachIndexed { i, name ->
            d.server.store.insert("documents", JsonParser.parseString("""{"id": "doc-v$i", "refId": "$id", "refType": "request",
                "type": "issuePhotos", "name": "$name", "url": "$base/doc-v$i", "status": "pending"}""").asJsonObject)
        }
        // Navigating to my requests opens the request afresh, so it lists all three files.
        h.nav.navigate(R.id.myRequestsFragment)
        openFromMyRequests(row.get("referenceNumber").asString, "maintenanceRequestFragment")
        h.until("its files") { h.viewTexts().containsAll(listOf("leak.png", "quote.pdf", "notes.docx")) }
        tapText("quote.pdf")
        h.until("the PDF viewer") { h.destination() == "myPdfFragment" }
        // For a plain file, the PDF viewer hides the agree-and-continue button.
        assertEquals(View.GONE, h.view<View>(R.id.btn_continue_with_agree).visibility)
        h.nav.popBackStack()
        h.until("the request") { h.destination() == "maintenanceRequestFragment" && h.viewTexts().contains("notes.docx") }
        tapText("notes.docx")
        h.until("the web viewer") { h.destination() == "webViewFileViewerFragment" }
        assertEquals("$base/doc-v1", shadowOf(h.view<WebView>(R.id.web_view)).lastLoadedUrl)
        h.nav.popBackStack()
        h.until("the request") { h.destination() == "maintenanceRequestFragment" && h.viewTexts().contains("leak.png") }
        tapText("leak.png")
        // The image opens in the pdfViewerFragment destination with its share icon shown.
        h.until("the image shown") { h.destination() == "pdfViewerFragment" && h.view<View>(R.id.share_icon).visibility == View.VISIBLE }
        h.view<View>(R.id.share_icon).performClick()
        val share = shadowOf(h.home).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/*", share.type)
        assertNotNull(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    /** The EditText of the form field [id] (a field layout with its own EditText). */
    private fun field(id: Int): EditText = h.view<View>(id).findViewById(R.id.template_edit_text)

    @Test
    fun communityRulesAgreedForAMoveIn() {
        // These settings are turned off on the first community, and the move-in documents are made
        // optional, so the fields filled below are enough for the form.
        d.server.store.rows("communities").first().getAsJsonObject("settings").apply {
            listOf("requireNationality", "requireNumberOfResidents", "requireVehicleDetails", "moveInRequiresElevator",
                "requestsRequireResidentsDetails").forEach { addProperty(it, false) }
        }
        d.server.store.rows("requestDocuments").filter { it.get("requestType")?.asString == "moveIn" }.forEach { it.addProperty("required", false) }
        // A community-1 document served from the test server's files path; the PDF viewer is
        // expected to open after submit.
        d.server.store.insert("documents", JsonParser.parseString("""{"id": "doc-rules", "refId": "community-1", "refType": "community",
            "type": "projectDocumentsSectionH11", "name": "Living in South Bay.pdf", "url": "http://127.0.0.1:${d.server.port}/files/doc-rules",
            "status": "approved"}""").asJsonObject)
        h.requestsTab()
        h.click(d.text(R.string.move_in_w), exact = true)
        h.until("who you are") { runCatching { h.view<RadioButton>(R.id.rad_landlord) }.isSuccess }
        // Landlord, then myself, sets who the move-in is for before Next.
        h.view<RadioButton>(R.id.rad_landlord).performClick()
        h.view<RadioButton>(R.id.rad_myself).performClick()
        h.view<Button>(R.id.btn_next).performClick()
        h.until("the move-in form") { h.destination() == "moveInFragment" }
        h.view<View>(R.id.select_unit_community_name_spinner).performClick()
        h.until("the properties") { h.views(TextView::class.java).any { it.text.startsWith("Bay Tower A") } }
        h.views(TextView::class.java).first { it.text.startsWith("Bay Tower A") }.performClick()
        h.until("back on the form") { h.destination() == "moveInFragment" }
        d.settle()
        // The unit may already be filled in on return from the property list. Only if it is not is
        // it picked from the unit list, by climbing from its text to a clickable parent.
        if (field(R.id.unit_num_edit_text_layout).text.toString() != "A-101") {
            h.view<View>(R.id.unit_num_edit_text_layout).performClick()
            h.until("the units") { h.views(TextView::class.java).any { it.text.startsWith("A-101") } }
            var v: View = h.views(TextView::class.java).first { it.text.startsWith("A-101") }
            while (!v.isClickable && v.parent is View) v = v.parent as View
            v.performClick()
            h.until("the unit") { h.destination() == "moveInFragment" && field(R.id.unit_num_edit_text_layout).text.toString() == "A-101" }
        }
        h.view<View>(R.id.date_move_in_edit_text_layout).performClick()
        d.idle()
        // The move-in date is three days after today. Calendar.add rolls over the month, so on the
        // 30th of a 31-day month it becomes the 2nd of the next.
        val c = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 3) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        d.idle()
        // Phone and owner name are typed only when the form left them blank.
        if (field(R.id.phone_num_edit_text_layout).text.isBlank()) field(R.id.phone_num_edit_text_layout).setText("+971500000001")
        if (field(R.id.owner_name_edit_text_layout).text.isBlank()) field(R.id.owner_name_edit_text_layout).setText("Layla Haddad")
        h.view<CheckBox>(R.id.agree_check).isChecked = true
        h.view<Button>(R.id.landlord_upload_docs_form_submit_button).performClick()

        // The rules open in the PDF viewer, which asks to agree before continuing.
        h.until("the rules") { h.destination() == "myPdfFragment" }
        // Submitting opens the rules first, and no moveIn row exists until they are agreed to.
        assertEquals(null, newRow("moveIn"))
        val continueButton = h.view<Button>(R.id.btn_continue_with_agree)
        assertEquals(View.VISIBLE, continueButton.visibility)
        // Continue stays disabled until the viewer's agree box is ticked.
        assertEquals(false, continueButton.isEnabled)
        h.view<CheckBox>(R.id.agree_check).isChecked = true
        assertTrue(continueButton.isEnabled)
        continueButton.performClick()
        h.until("the thanks screen") { h.destination() == "thanksSubmittingRequestFragment" }
        // The stored row records the agreement under agreeCommunityRules.
        assertTrue(newRow("moveIn")!!.getAsJsonObject("requestDetails").get("agreeCommunityRules").asBoolean)
    }

    @Test
    fun propertyFoundWithTheSearch() {
        h.requestsTab()
        h.click(d.text(R.string.maintenance), exact = true)
        h.until("the unit picker") { h.destination() == "selectRequestUnitFragment" }
        h.view<View>(R.id.community_spinner_container).performClick()
        fun listed() = h.views(TextView::class.java).map { it.text.toString() }.filter { it.startsWith("Bay Tower") }
        // Both Bay Tower properties are listed before any search.
        h.until("the properties") { h.destination() == "propertiesFragment" && listed().size == 2 }
        h.view<EditText>(R.id.properties_list_search_edit_text).setText("tower b")
        // The lower-case query still finds Tower B and only it, so the match ignores case here.
        h.until("the search's property") { listed() == listOf("Bay Tower B – South Bay") }
        h.view<EditText>(R.id.properties_list_search_edit_text).setText("")
        // Clearing the search lists both properties again.
        h.until("every property") { listed().size == 2 }
        tapText("Bay Tower B – South Bay")
        // Tapping Tower B returns to the picker with that property shown.
        h.until("the picked property") { h.destination() == "selectRequestUnitFragment" && h.viewTexts().contains("Bay Tower B") }
    }
}
