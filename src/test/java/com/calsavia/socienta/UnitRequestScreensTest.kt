/*
 * End-to-end tests of the unit request forms of the home screen, mixing Compose semantics nodes
 * (tabs, the request buttons' pager, the requests list) with classic views (the forms, dialogs and
 * pickers). The private helpers do the navigation: requestsTab and request reach a form, while
 * property, unit, date, type, select and upload fill it in. Files and residents are not picked
 * through their own screens; handBack writes them to the form's back-stack entry while another
 * destination is on top, then pops back, so the form reads them as it is shown again. After
 * submit, thanks finds the new row in the server's "requests" table, and the assertions check its
 * fields, its requestDetails object and the linked "documents" rows.
 */
package com.calsavia.socienta

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.ResidentModel
import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.utils.FileModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.squareup.timessquare.CalendarPickerView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/**
 * The jobs on the unit request screens, from the launcher with a stored session against the
 * REST stand-in: move in with a resident, work permit, access card, a remote barrier
 * edited with a document replaced, unit viewing, facility booking, become landlord /
 * tenant and move out; then each form's validation messages and the edit/delete rules by status.
 * Files come back from the upload screen as its result ("file_model"), which the tests hand in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UnitRequestScreensTest {
    /**
     * A new instance is made per test method, so each test gets a fresh driver and server data.
     */
    private val d = AppDriver()
    private val h = HomeDriver(d)

    /**
     * Runs even when a test fails.
     */
    @After
    fun tearDown() = d.stop()

    /**
     * The semantics nodes with the Tab role, ordered by their left edge, so index 0 is the
     * leftmost tab.
     */
    private fun tabs() = h.nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }.sortedBy { it.boundsInRoot.left }

    private fun requestsTab() {
        h.start()
        // The dashboard is ready once the unit line "A-101, South Bay" is shown; the second tab
        // from the left is the Requests tab.
        until("the dashboard") { h.shows("A-101, South Bay") }
        h.tap(tabs()[1])
        until("the Requests tab") { h.shows(d.text(R.string.maintenance)) }
    }

    /** Requests tab → the button [label], turning the buttons' pager a page at a time until it shows. */
    private fun request(label: Int, screen: String?) {
        requestsTab()
        val text = d.text(label)
        // Looks for the button at most four times, scrolling one page width after each miss; if
        // all four miss, the error lists every text on screen.
        repeat(4) {
            // Only an exact text match counts, so a label that is a prefix of another button's
            // label doesn't click the wrong one.
            if (h.nodes().any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }) {
                h.click(text, exact = true)
                // A null screen leaves the waiting to the caller, as the move-in test does because
                // a chooser opens first.
                screen?.let { s -> h.until(s) { h.destination() == s } }
                return
            }
            // The move-in button is a known child of the pager, so walking up its parents finds
            // the scrollable pager; the !! throws if no ancestor scrolls.
            var pager = h.node(d.text(R.string.move_in_w), exact = true)
            while (pager.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) == null) pager = pager.parent!!
            // Scrolling by the pager's own width moves it one page.
            pager.config[SemanticsActions.ScrollBy].action!!.invoke(pager.size.width.toFloat(), 0f)
            repeat(20) { h.frames() }
        }
        throw AssertionError("no $text: ${h.texts()}")
    }

    /** As h.until, telling the destination, the snack bars and the view texts when it times out. */
    private fun until(what: String, done: () -> Boolean) = try {
        // A longer limit than the 3_000 used by unit(); on timeout the rethrown error adds the
        // destination, snack bars and view texts.
        h.until(what, 20_000, done)
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}; at ${h.destination()}; snacks ${d.snacks(h.home)}; views ${h.viewTexts()}")
    }

    /** The unit [name] in the unit field [id]: filled with the property, or picked from the units list. */
    private fun unit(id: Int, name: String, back: String) {
        // Choosing a property may fill the unit by itself; runCatching swallows the short timeout
        // and falls through to picking the unit from the list.
        runCatching { h.until("the unit", 3_000) { field(id).text.toString() == name } }.onSuccess { return }
        h.view<View>(id).performClick()
        until("the units") { h.views(TextView::class.java).any { it.text.startsWith(name) } }
        tapText(name)
        // The back destination is passed in by the caller (often the current one, read before the
        // list opens); the wait ends only when the form is shown again with the unit filled.
        until("back on the form") { h.destination() == back && field(id).text.toString() == name }
    }

    /** Taps the row that shows [text] (the text's nearest clickable view). */
    private fun tapText(text: String) {
        // A prefix match, so a row reading e.g. "Bay Tower A …" matches "Bay Tower A"; first
        // throws if nothing matches.
        var v: View = h.views(TextView::class.java).first { it.text.startsWith(text) }
        // Stops at the first clickable ancestor, or at the root view when the parent is no longer
        // a View.
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
    }

    /**
     * The form fields are template layouts holding one EditText under the id template_edit_text.
     */
    private fun field(id: Int): EditText = h.view<View>(id).findViewById(R.id.template_edit_text)

    private fun type(id: Int, text: String) = field(id).setText(text)

    /**
     * Null when the field shows no error.
     */
    private fun error(id: Int): String? = field(id).error?.toString()

    /** Taps the picker field [id], then the property [name] in the list (its one unit comes with it). */
    private fun property(id: Int, name: String, back: String) {
        h.view<View>(id).performClick()
        until("the properties") { h.views(TextView::class.java).any { it.text.startsWith(name) } }
        h.views(TextView::class.java).first { it.text.startsWith(name) }.performClick()
        until("back on the form") { h.destination() == back }
        // Settles after returning so the property's unit and dependent fields have been filled
        // before the caller reads them.
        d.settle()
    }

    /** Taps the date field [id] and sets [days] from today in its date dialog (and [hour]:00 in the time dialog after it, if any). */
    private fun date(id: Int, days: Int, hour: Int = 10) {
        h.view<View>(id).performClick()
        d.idle()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // add rolls over month and year boundaries, so large or negative day counts are valid.
        val c = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }
        // Calendar.MONTH and the date picker both count months from zero, so the values pass
        // across unchanged.
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        d.idle()
        (ShadowDialog.getLatestDialog() as? TimePickerDialog)?.takeIf { it.isShowing }?.let {
            it.updateTime(hour, 0)
            it.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            d.idle()
        }
    }

    /**
     * A local PDF of document [type] as the upload screen hands it back: put on the form's entry
     * as "file_model" while another screen is shown, then back (the forms read it as they show again).
     */
    /** [days] from today at [hour]:00, as [format] (by default as the server's dates, in UTC). */
    private fun at(days: Int, hour: Int, format: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"): String = SimpleDateFormat(format, Locale.ENGLISH)
        .apply { if (format.endsWith("'Z'")) timeZone = TimeZone.getTimeZone("UTC") }
        .format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.time)

    /**
     * When a card label is given, waits for that document's card to be shown before handing the
     * file back.
     */
    private fun upload(type: String, name: String = "$type.pdf", card: String? = null) {
        card?.let { until("the card $it") { h.viewTexts().any { t -> t.startsWith(it) } } }
        // A small file in the app's cache, starting with a PDF header, under the given name.
        val file = File(d.app.cacheDir, name).apply { writeText("%PDF-1.4 $name") }
        // The document template carries only the type, which ties the file to the form's document
        // card.
        handBack("file_model", FileModel(file.path, name).apply { document = DocTemplate(type = type) })
    }

    /** [value] handed back to the form as [key], as the screen it opened does (see [upload]). */
    private fun handBack(key: String, value: Any) {
        // The form's destination is recorded so the wait can tell when it is shown again.
        val back = h.destination()
        // Any other destination will do; pushing it makes the form the previous back-stack entry.
        h.nav.navigate(R.id.countriesFragment)
        until("another screen") { h.destination() == "countriesFragment" }
        // The value lands in the form's saved state, just as a child screen returns its result.
        h.nav.previousBackStackEntry!!.savedStateHandle[key] = value
        h.nav.popBackStack()
        until("back on $back") { h.destination() == back }
        d.settle()
    }

    /**
     * Most forms share this submit button id; the viewing form passes R.id.submit.
     */
    private fun submit(id: Int = R.id.landlord_upload_docs_form_submit_button) = h.view<Button>(id).performClick()

    /**
     * Rows whose id starts with "request-" are skipped, as are the rows moveOutRow adds, so a
     * match is a row created by a submit; null means nothing was stored.
     */
    private fun newRow(type: String): JsonObject? =
        d.server.store.rows("requests").firstOrNull { it.get("type").asString == type && !it.get("id").asString.startsWith("request-") }

    /** The thanks screen, with the stored request's number. */
    private fun thanks(type: String): JsonObject {
        // The !! fails at once if the thanks screen shows but no new row of the type exists.
        until("the thanks screen") { h.destination() == "thanksSubmittingRequestFragment" }
        val row = newRow(type)!!
        // The screen must show the stored row's reference number.
        until("the number") { h.viewTexts().any { it.contains(row.get("referenceNumber").asString) } }
        return row
    }

    private fun details(row: JsonObject) = row.getAsJsonObject("requestDetails")

    /**
     * Every document row for the request type is made optional so the form can be submitted
     * without uploads; rows without a requestType are left alone.
     */
    private fun optional(requestType: String) = d.server.store.rows("requestDocuments")
        .filter { it.get("requestType")?.asString == requestType }.forEach { it.addProperty("required", false) }

    @Test
    fun moveInWithAResident() {
        // Documents are made optional and the first community's elevator requirement is turned
        // off, so the move-in form can be submitted without those extra items.
        optional("moveIn")
        d.server.store.rows("communities").first().getAsJsonObject("settings").addProperty("moveInRequiresElevator", false)
        // No screen to wait for: a who-are-you chooser opens first.
        request(R.string.move_in_w, null)
        // runCatching turns the lookup's failure into false until the radio button exists.
        until("who you are") { runCatching { h.view<RadioButton>(R.id.rad_landlord) }.isSuccess }
        h.view<RadioButton>(R.id.rad_landlord).performClick()
        h.view<RadioButton>(R.id.rad_myself).performClick()
        h.view<Button>(R.id.btn_next).performClick()
        until("the move-in form") { h.destination() == "moveInFragment" }
        property(R.id.select_unit_community_name_spinner, "Bay Tower A", "moveInFragment")
        h.view<View>(R.id.add_resident_button).performClick()
        until("the resident form") { h.destination() == "fillResidentFragment" }
        // A known e-mail: leaving the field fills the form from the contact, its gender too.
        d.server.store.insert("contacts", JsonParser.parseString("""{"id": "contact-omar", "name": "Omar", "surname": "Haddad",
            "gender": "M", "emails": [{"email": "omar@example.com", "isDefault": true}]}""").asJsonObject)
        // Focusing the e-mail field first means moving focus to occupation afterwards is what
        // leaves it and starts the lookup.
        field(R.id.email_edit_text_layout).requestFocus()
        type(R.id.email_edit_text_layout, "omar@example.com")
        field(R.id.occupation_edit_text).requestFocus()
        // Waits for the progress flag to clear as well, so the contact's files have loaded before
        // a new one is handed back.
        until("the contact and its files") { field(R.id.full_name_edit_text).text.toString() == "Omar Haddad" && !h.home.progressBarFlag }
        upload("nationalId", "omar-id.pdf")
        type(R.id.occupation_edit_text, "Engineer")
        // -30 * 365 = -10,950 days, about thirty years ago, leap days ignored.
        date(R.id.date_of_birth_edit_text, -30 * 365)
        h.view<View>(R.id.nationality_edit_text).performClick()
        d.idle()
        // Nationality opens a local/foreign dialog; the foreign option leads to the countries
        // list.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.foreign_text_view).performClick()
        until("the countries") { h.destination() == "countriesFragment" && h.viewTexts().contains("British") }
        tapText("British")
        until("the resident form again") { h.destination() == "fillResidentFragment" && field(R.id.nationality_edit_text).text.toString() == "British" }
        h.view<Button>(R.id.submit_btn).performClick()
        until("the resident listed") { h.destination() == "moveInFragment" && h.viewTexts().contains("Omar Haddad") }
        // A second resident, deleted with two quick taps: one removal, no crash.
        handBack("new_resident", ResidentModel(fullName = "Sara Haddad"))
        until("Sara listed") { h.viewTexts().contains("Sara Haddad") }
        // The name's text view sits two levels below the row that holds its delete button.
        val delete = (h.views(TextView::class.java).first { it.text == "Sara Haddad" }.parent.parent as View).findViewById<View>(R.id.delete_btn)
        delete.performClick()
        delete.performClick()
        until("Sara removed") { !h.viewTexts().contains("Sara Haddad") && h.viewTexts().contains("Omar Haddad") }

        // The move-in form's own nationality is picked only when nothing has filled it already.
        if (field(R.id.nationality_edit_text_layout).text.isBlank()) {
            h.view<View>(R.id.nationality_edit_text_layout).performClick()
            until("the countries") { h.destination() == "countriesFragment" && h.viewTexts().contains("Emirati") }
            tapText("Emirati")
            until("the move-in form") { h.destination() == "moveInFragment" }
        }
        // The back destination is read now, while the move-in form is current.
        unit(R.id.unit_num_edit_text_layout, "A-101", h.destination())
        date(R.id.date_move_in_edit_text_layout, 3)
        type(R.id.num_of_residents_edit_text_layout, "1")
        type(R.id.vehicle_details_edit_text_layout, "White sedan")
        // Phone and owner name may be prefilled from the profile, so they are typed only when
        // blank.
        if (field(R.id.phone_num_edit_text_layout).text.isBlank()) type(R.id.phone_num_edit_text_layout, "+971500000001")
        if (field(R.id.owner_name_edit_text_layout).text.isBlank()) type(R.id.owner_name_edit_text_layout, "Layla Haddad")

        // The box is ticked by setting it directly, without a click.
        h.view<CheckBox>(R.id.agree_check).isChecked = true
        submit()
        val row = thanks("moveIn")
        assertEquals("unit-101", row.get("unit").asString)
        assertEquals("Omar Haddad", details(row).getAsJsonArray("residents")[0].asJsonObject.get("fullName").asString)
        assertEquals("British", details(row).getAsJsonArray("residents")[0].asJsonObject.get("nationality").asString)
        // Gender was never typed: it can only come from the contact the e-mail lookup found.
        assertEquals("M", details(row).getAsJsonArray("residents")[0].asJsonObject.get("gender").asString)
    }

    @Test
    fun workPermitSubmitted() {
        request(R.string.work_permit, "workPermitFragment")
        property(R.id.select_unit_community_name_spinner, "Bay Tower A", "workPermitFragment")
        unit(R.id.unit_num_edit_text_layout, "A-101", h.destination())
        h.view<View>(R.id.select_type_works_spinner).performClick()
        until("the types of work") { h.destination() == "typeOfWorkFragment" && h.viewTexts().contains("Painting") }
        // Searching narrows the types; a cleared search shows them all again.
        h.view<EditText>(R.id.types_list_search_view).setText("Floor")
        // Searching "Floor" must hide "Painting" and keep "Flooring"; the empty search then brings
        // every type back.
        until("the search's type") { !h.viewTexts().contains("Painting") && h.viewTexts().contains("Flooring") }
        h.view<EditText>(R.id.types_list_search_view).setText("")
        until("every type") { h.viewTexts().containsAll(listOf("Painting", "Flooring")) }
        tapText("Painting")
        until("the permit again") { h.destination() == "workPermitFragment" && field(R.id.select_type_works_spinner).text.toString() == "Painting" }
        h.view<View>(R.id.select_category_works_spinner).performClick()
        d.idle()
        // The category dialog's minor option is picked; the trade licence card then takes the
        // uploaded file.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.minor_text_view).performClick()
        upload("trade_licence", card = "Contractor's trade licence")
        h.view<View>(R.id.select_duration_of_works_spinner).performClick()
        d.idle()
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(1) // 48 hours
        date(R.id.date_from_edit_text_layout, 2)
        // Picking the start fills the end from the duration: two days ahead at 10:00 plus 48 hours
        // gives four days ahead at 10:00, shown as dd-MMM-yyyy HH:mm.
        assertEquals(at(4, 10, "dd-MMM-yyyy HH:mm"), field(R.id.date_to_edit_text_layout).text.toString()) // From + 48 hours
        // An end an hour past that limit is refused with a snack bar naming the limit, and the end
        // field is emptied.
        date(R.id.date_to_edit_text_layout, 4, hour = 11)
        assertTrue(d.snacks(h.home).contains(d.text(R.string.date_not_after) + " " + at(4, 10, "dd-MMM-yyyy HH:mm")))
        assertEquals("", field(R.id.date_to_edit_text_layout).text.toString())
        // Three days ahead at the default 10:00 lies inside the 48-hour window.
        date(R.id.date_to_edit_text_layout, 3)
        type(R.id.contractor_company_name_edit_text_layout, "Bright Paints LLC")
        date(R.id.trade_licence_validity_date_edit_text_layout, 200)
        type(R.id.primary_contact_num_edit_text_layout, "+971500000002")
        type(R.id.location_edit_text_layout, "Living room")
        type(R.id.work_desc_edit_text_layout, "Repaint the walls")
        type(R.id.requirement_edit_text_layout, "Ladders")
        h.view<CheckBox>(R.id.agree_check).isChecked = true
        submit()
        val row = thanks("workPermit")
        assertEquals("Bright Paints LLC", details(row).get("contractorCompanyName").asString)
        // Stored dates use the server's UTC format that at() builds by default.
        assertEquals(listOf(at(2, 10), at(3, 10)), listOf("fromDate", "toDate").map { details(row).get(it).asString })
        // The uploaded licence is stored as a document whose refId is the new request's id.
        assertTrue(d.server.store.rows("documents").any { it.get("refId")?.asString == row.get("id").asString && it.get("type").asString == "trade_licence" })
    }

    @Test
    fun accessCardSubmitted() {
        request(R.string.access_card, "accessCardFragment")
        property(R.id.select_unit_community_name_spinner, "Bay Tower A", "accessCardFragment")
        unit(R.id.unit_num_edit_text_layout, "A-101", h.destination())
        if (field(R.id.phone_num_edit_text_layout).text.isBlank()) type(R.id.phone_num_edit_text_layout, "+971500000001")
        // Picks the initial-request option of the access card form.
        h.view<RadioButton>(R.id.init_request).performClick()
        h.view<CheckBox>(R.id.agree_check).isChecked = true
        submit()
        val row = thanks("accessCard")
        assertEquals("unit-101", row.get("unit").asString)
    }

    @Test
    fun remoteBarrierEditedWithADocumentReplaced() {
        // A new remote barrier request of the resident's, with its vehicle registration card.
        request(R.string.remote_barrier, "remoteBarrierFragment")
        property(R.id.select_unit_community_name_spinner, "Bay Tower A", "remoteBarrierFragment")
        unit(R.id.unit_num_edit_text_layout, "A-101", h.destination())
        upload("vehicle_registration", "old-card.pdf", "Vehicle registration card")
        if (field(R.id.phone_num_edit_text_layout).text.isBlank()) type(R.id.phone_num_edit_text_layout, "+971500000001")
        h.view<View>(R.id.select_car_number).performClick()
        // The car-number field opens a popup list; its first row is clicked through the ListView
        // as a tap would.
        until("the vehicles menu") { h.views(ListView::class.java).isNotEmpty() }
        h.views(ListView::class.java).first().let { it.performItemClick(it.getChildAt(0), 0, 0) }
        type(R.id.car1_details_edit_text_layout, "White sedan")
        type(R.id.car1_registration_number_edit_text_layout, "D 12345")
        h.view<CheckBox>(R.id.agree_check).isChecked = true
        submit()
        val row = thanks("barrierRemote")
        val id = row.get("id").asString
        // The card's document row, linked to the request by refId, is kept for the deletion check
        // at the end.
        val old = d.server.store.rows("documents").first { it.get("refId")?.asString == id }

        // Opened again from my requests: the old card deleted, a new one and a second file uploaded, saved.
        row.addProperty("status", "rejected")
        // Marked rejected on the server, the request opens for editing from my requests; the
        // topmost See details button is tapped.
        h.nav.navigate(R.id.myRequestsFragment)
        until("my requests") { h.shows(row.get("referenceNumber").asString) }
        h.tap(h.nodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == d.text(R.string.see_details) } == true }
            .minBy { it.boundsInRoot.top })
        until("the request") { h.destination() == "remoteBarrierFragment" && h.viewTexts().contains("old-card.pdf") }
        // Two new files are added; the docx is then used to check opening a file with another app.
        upload("vehicle_registration", "new-card.pdf")
        upload("vehicle_registration", "new-card-back.docx")
        // A picked file that is neither PDF nor image goes to another app through the app's file provider.
        (h.views(TextView::class.java).first { it.text == "new-card-back.docx" }.parent as View).performClick()
        // nextStartedActivity takes the launched intent, whose data must be a content URI.
        assertEquals("content", shadowOf(h.home).nextStartedActivity.data!!.scheme)
        // Save is chosen from the options menu by calling the activity's handler with a menu item.
        h.home.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.request_actions_menu_item_save))
        d.settle()
        (h.views(TextView::class.java).first { it.text == "old-card.pdf" }.parent as ViewGroup).getChildAt(1).performClick()
        // The old card's remove button opens a confirmation; its delete button removes the file
        // from the form.
        d.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_delete).performClick()
        // The save button opens a confirmation dialog whose save button sends the edit.
        h.view<Button>(R.id.edit_profile_button).performClick()
        d.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_save).performClick()
        // Sorted so the order of the stored rows doesn't matter; exactly the two new files must
        // remain linked.
        until("the files replaced") {
            val names = d.server.store.rows("documents").filter { it.get("refId")?.asString == id }.map { it.get("name").asString }
            names.sorted() == listOf("new-card-back.docx", "new-card.pdf")
        }
        // The old card's document row must be gone from the server, not just unlinked.
        assertNull(d.server.store.find("documents", old.get("id").asString))
    }

    @Test
    fun unitViewingSubmitted() {
        request(R.string.unit_viewing, "viewUnitRequestFragment")
        property(R.id.property_group_spinner, "Bay Tower B", "viewUnitRequestFragment")
        // The viewing form uses its own property and unit fields, so the destination to return to
        // is named here.
        unit(R.id.unit_spinner, "B-201", "viewUnitRequestFragment")
        date(R.id.view_unit_date, 4)
        type(R.id.view_unit_booker_name, "Sara Khan")
        type(R.id.view_unit_booker_company_name, "Khan Realty")
        type(R.id.view_unit_booker_email_address, "sara@khanrealty.example")
        h.view<CheckBox>(R.id.agree_check).isChecked = true
        submit(R.id.submit)
        val row = thanks("viewing")
        assertEquals("Sara Khan", details(row).get("bookerName").asString)
        // The date dialog's default hour of 10:00, four days ahead, stored in UTC.
        assertEquals(at(4, 10), details(row).get("viewUnitDate").asString)
    }

    @Test
    fun facilityBooked() {
        request(R.string.facility_booking_w, "selectRequestUnitFragment")
        // Booking starts on a picker screen: the property is chosen there, and submit opens the
        // booking form.
        h.view<View>(R.id.community_spinner_container).performClick()
        until("the properties") { h.views(TextView::class.java).any { it.text.startsWith("Bay Tower A") } }
        h.views(TextView::class.java).first { it.text.startsWith("Bay Tower A") }.performClick()
        until("the picker again") { h.destination() == "selectRequestUnitFragment" }
        h.view<Button>(R.id.submit_btn).performClick()
        until("the booking") { h.destination() == "facilityBookingFragment" }
        // An adapter that is still missing counts as 0; the wait ends when the spinner holds more
        // than one item.
        until("the facilities") { h.view<Spinner>(R.id.facility_spinner).adapter?.count ?: 0 > 1 }
        select(R.id.facility_spinner, "Swimming pool")
        // A tap on a day cell tells the calendar's listener; the test tells it the same, for the first free day.
        val calendar = h.view<CalendarPickerView>(R.id.calendar_view)
        lateinit var day: java.util.Date
        // Tries today through 14 days ahead at midnight; selectDate throws or returns false for
        // dates it won't select, and the first day it accepts is kept.
        until("the free days") {
            (0..14).map { n ->
                Calendar.getInstance().apply {
                    add(Calendar.DAY_OF_MONTH, n); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
                }.time
            }
                .firstOrNull { runCatching { calendar.selectDate(it) }.getOrDefault(false) }?.also { day = it } != null
        }
        (CalendarPickerView::class.java.getDeclaredField("dateListener").apply { isAccessible = true }.get(calendar)
            as CalendarPickerView.OnDateSelectedListener).onDateSelected(day)
        // The free hours load for the chosen day; the 17:00 slot is then picked.
        until("the free hours") { h.view<Spinner>(R.id.available_hours_spinner).adapter?.count ?: 0 > 1 }
        select(R.id.available_hours_spinner, "17:00 - 18:00")
        h.view<Button>(R.id.submit_request_btn).performClick()
        until("the thanks screen") { h.destination() == "thanksSubmittingRequestFragment" }
        // The new row may be stored under either type name, so both are tried.
        val row = newRow("booking") ?: newRow("facilityBooking")!!
        // The booked facility is stored as an object under facilityM.
        assertEquals("facility-1", row.getAsJsonObject("facilityM").get("id").asString)
        assertEquals("17:00", details(row).get("startHour").asString)
    }

    /** Selects the item that shows [label] in the spinner [id]. */
    private fun select(id: Int, label: String) {
        val s = h.view<Spinner>(id)
        // The first item whose text contains the label is selected; first throws if no item
        // matches.
        s.setSelection((0 until s.adapter.count).first { s.adapter.getItem(it).toString().contains(label) })
        d.settle()
    }

    /** My units → add a unit → [choice]: the form, Bay Tower B's B-201 picked, its date and document. */
    private fun fromMyUnits(choice: Int, screen: String, dateId: Int, document: String) {
        h.start()
        until("the dashboard") { h.shows("A-101, South Bay") }
        // The leftmost tab lists my units, where the add-unit menu offers the landlord and tenant
        // requests.
        h.tap(tabs()[0])
        until("my units") { runCatching { h.node(d.text(R.string.add_unit)) }.isSuccess }
        h.click(d.text(R.string.add_unit))
        h.click(d.text(choice), exact = true)
        h.until(screen) { h.destination() == screen }
        property(R.id.select_unit_community_name_spinner, "Bay Tower B", screen)
        unit(R.id.unit_num_edit_text_layout, "B-201", screen)
        // Ten days back, as the date of the title deed or tenancy.
        date(dateId, -10)
        // The document card shows once the unit's document types have loaded; the title deed and
        // the tenancy contract have different labels.
        until("the document types") { h.viewTexts().any { it.startsWith(if (document == "title_deed") "Title deed" else "Tenancy contract") } }
        // The default file name is the document type plus ".pdf".
        upload(document)
        h.view<CheckBox>(R.id.agree_check).isChecked = true
        submit()
    }

    @Test
    fun becomeLandlordBecomeTenantAndMoveOutListed() {
        fromMyUnits(R.string.become_a_landlord, "becomeLandLordRequestFragment", R.id.date_title_deed_edit_text_layout, "title_deed")
        val landlord = thanks("landlord")
        assertEquals("unit-201", landlord.get("unit").asString)
        assertNotNull(details(landlord).get("titleDeedDate"))
        assertTrue(d.server.store.rows("documents").any { it.get("refId")?.asString == landlord.get("id").asString })

        // The move-out form is opened straight through the nav controller from the thanks screen.
        h.nav.navigate(R.id.moveOutFragment)
        until("the move-out form") { h.destination() == "moveOutFragment" }
        property(R.id.select_unit_community_name_spinner, "Bay Tower A", "moveOutFragment")
        unit(R.id.unit_num_edit_text_layout, "A-101", "moveOutFragment")
        date(R.id.date_move_out_edit_text_layout, 5)
        type(R.id.phone_num_edit_text_layout, "+971500000001")
        type(R.id.owner_name_edit_text_layout, "Layla Haddad")
        type(R.id.tenant_name_edit_text_layout, "Omar Haddad")
        h.view<CheckBox>(R.id.agree_check).isChecked = true
        submit()
        val moveOut = thanks("moveOut")
        assertEquals("Layla Haddad", details(moveOut).get("ownerName").asString)

        h.nav.navigate(R.id.myRequestsFragment)
        // Both new requests must appear in my requests by their reference numbers.
        until("both listed") { h.shows(landlord.get("referenceNumber").asString, moveOut.get("referenceNumber").asString) }
    }

    @Test
    fun becomeTenantSubmitted() {
        fromMyUnits(R.string.become_a_tenant, "becomeTenantRequestFragment", R.id.date_tenancy_edit_text_layout, "tenancy_contract")
        val row = thanks("tenant")
        assertEquals("unit-201", row.get("unit").asString)
        // The tenant request stores the tenancy date in its details.
        assertNotNull(details(row).get("tenancyDate"))
    }

    @Test
    fun validations_missingItemsAreMarked() {
        request(R.string.move_out_w, "moveOutFragment")
        // An empty move-out submit marks every required field, shows the summary snack bar and
        // stores no row.
        submit()
        d.idle()
        val required = d.text(R.string.this_field_is_required)
        listOf(R.id.select_unit_community_name_spinner, R.id.unit_num_edit_text_layout, R.id.date_move_out_edit_text_layout,
            R.id.phone_num_edit_text_layout, R.id.owner_name_edit_text_layout).forEach { assertEquals(required, error(it)) }
        assertTrue(d.snacks(h.home).contains(d.text(R.string.some_fields_required)))
        assertNull(newRow("moveOut"))

        h.nav.navigate(R.id.becomeLandLordRequestFragment)
        until("the landlord form") { h.destination() == "becomeLandLordRequestFragment" }
        submit()
        d.idle()
        // The landlord form must mark its property, unit and title deed date.
        listOf(R.id.select_unit_community_name_spinner, R.id.unit_num_edit_text_layout, R.id.date_title_deed_edit_text_layout)
            .forEach { assertEquals(required, error(it)) }

        h.nav.navigate(R.id.viewUnitRequestFragment)
        until("the viewing form") { h.destination() == "viewUnitRequestFragment" }
        // With an invalid e-mail and no name, both fields get errors and no viewing row is stored.
        type(R.id.view_unit_booker_email_address, "not-an-email")
        submit(R.id.submit)
        d.idle()
        assertNotNull(error(R.id.view_unit_booker_name))
        assertNotNull(error(R.id.view_unit_booker_email_address))
        assertNull(newRow("viewing"))

        h.nav.navigate(R.id.facilityBookingFragment)
        until("the booking form") { h.destination() == "facilityBookingFragment" }
        // Submitting a booking with nothing chosen stores no booking row.
        h.view<Button>(R.id.submit_request_btn).performClick()
        d.idle()
        assertNull(newRow("booking"))
    }

    /**
     * Added straight to the requests table; the "request-" ids keep these rows out of newRow's
     * matches.
     */
    private fun moveOutRow(id: String, number: String, status: String) = d.server.store.table("requests").add(JsonObject().apply {
        addProperty("id", id); addProperty("contact", AppDriver.CONTACT); addProperty("type", "moveOut")
        addProperty("referenceNumber", number); addProperty("status", status); addProperty("createdOn", "2026-12-01T09:00:00.000Z")
        addProperty("client", "7e06e21e-6c05-11ee-aeee-47403e7d473e"); addProperty("community", "community-1"); addProperty("unit", "unit-101")
        add("requestDetails", JsonObject().apply { addProperty("moveOutDate", "2026-12-20"); addProperty("ownerName", "Layla Haddad") })
    })

    /** My requests → the details of the request [number]. */
    private fun open(number: String, screen: String) {
        // Waits for the list to show the number, then taps the first See details button at or
        // below that number's row, which is the row's own button.
        until("my requests") { h.destination() == "myRequestsFragment" && h.shows(number) }
        val row = h.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == number } == true }
        h.tap(h.nodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == d.text(R.string.see_details) } == true }
            .filter { it.boundsInRoot.top >= row.boundsInRoot.top }.minBy { it.boundsInRoot.top })
        // The form has loaded the row once the owner name from its details is shown.
        h.until(screen) { h.destination() == screen && field(R.id.owner_name_edit_text_layout).text.toString() == "Layla Haddad" }
    }

    @Test
    fun editAndDeleteRulesByStatus() {
        // One approved and one new move-out request, to compare what each status allows.
        moveOutRow("request-8", "MO-2026-0008", "approved")
        moveOutRow("request-9", "MO-2026-0009", "new")
        requestsTab()
        h.click(d.text(R.string.see_all))
        open("MO-2026-0008", "moveOutFragment")
        // An approved request shows the disabling overlay and hides submit and delete, while its
        // approval PDF can still be opened.
        assertEquals(View.VISIBLE, h.view<View>(R.id.lyt_disable).visibility)
        assertEquals(View.GONE, h.view<View>(R.id.landlord_upload_docs_form_submit_button).visibility)
        assertEquals(View.GONE, h.view<View>(R.id.delete_request_btn).visibility)
        h.view<View>(R.id.btn_download_approval_request_file).performClick() // the approved request's PDF
        until("the PDF") { h.destination() == "myPdfFragment" }

        // Two pops: off the PDF screen, then off the request form, back to my requests.
        h.nav.popBackStack()
        h.nav.popBackStack()
        open("MO-2026-0009", "moveOutFragment")
        // A request with status new can be deleted; the confirmation's delete button removes it.
        assertEquals(View.VISIBLE, h.view<View>(R.id.delete_request_btn).visibility)
        h.view<View>(R.id.delete_request_btn).performClick()
        until("the confirmation") { runCatching { h.view<View>(R.id.btn_delete) }.isSuccess }
        h.view<View>(R.id.btn_delete).performClick()
        // Only the confirmed request is removed; the approved one stays on the server.
        until("the request deleted") { d.server.store.find("requests", "request-9") == null }
        assertNotNull(d.server.store.find("requests", "request-8"))
    }
}
