/*
 * Runs five Robolectric journeys through the home, each started from the launcher by HomeDriver.
 * Each journey fills a form screen through its Android views with pick, setText and performClick,
 * and confirms navigation by the nav graph's destination name. Each test then checks two things:
 * what the screen shows, and the rows that d.server.store holds afterwards. A stored row must
 * exist with the typed values, which proves the request was really sent. JUnit makes a new
 * instance per test, so each test gets its own driver pair, and tearDown stops it after the test.
 */
package com.calsavia.socienta

import android.os.Parcel
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.utils.FileModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The proof of payment, visitor pass, lost and found, payment schedule and unit details screens,
 * each from the launcher with a stored session against the REST stand-in:
 * proof of payment and visitor pass sent from the Requests tab, a found item reported from the
 * lost and found list, a managed unit's payment schedule from My units' Pay, and a unit's details.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExtraScreensTest {
    private val d = AppDriver()
    /**
     * HomeDriver wraps this same AppDriver, so the screens it reads and the d.server.store rows
     * checked here belong to one run.
     */
    private val h = HomeDriver(d)

    @After
    fun tearDown() = d.stop()

    /**
     * Returns the first stored request of that type, or null when there is none. The proof of
     * payment test relies on that null to show an invalid submit sent nothing.
     */
    private fun newRequest(type: String): JsonObject? = d.server.store.rows("requests").firstOrNull { it.get("type").asString == type }

    @Test
    fun proofOfPaymentSentWithItsReceipt() {
        h.requestsTab()
        h.requestButton(d.text(R.string.proof_payment))
        h.until("the proof of payment") { h.destination() == "proofOfPaymentFragment" }
        h.view<Button>(R.id.submit_btn).performClick()
        // Submitting the empty form must flag the amount field before anything is sent.
        h.until("the errors") { h.view<EditText>(R.id.amount_edit_text).error != null }
        // No proofOfPayment row yet, so validation stopped the request on the device.
        assertEquals(null, newRequest("proofOfPayment"))

        // pick waits until the drop-down holds this exact label, then fires its item listener as a
        // tap would. The fragment therefore records the chosen unit, not only the text.
        h.pick(R.id.unit_spinner, "A-101, South Bay")
        // The amount is typed as 1250.50 and later asserted as the number 1250.5, so it must reach
        // the server parsed as a number.
        h.view<EditText>(R.id.amount_edit_text).setText("1250.50")
        h.view<EditText>(R.id.remarks_edit_text).setText("Paid by bank transfer.")
        // The upload screen hands its file back on this entry's saved state, as here.
        val receipt = File.createTempFile("receipt", ".pdf").apply { writeText("%PDF-1.4 receipt") }
        // The receipt showing up in the view texts next is what confirms the screen read this key.
        h.nav.currentBackStackEntry!!.savedStateHandle["file_model"] = FileModel(receipt.path, "receipt.pdf")
        h.until("the receipt listed") { h.viewTexts().contains("receipt.pdf") }
        // The second submit, now with every field set, should store the request and its document.
        h.view<Button>(R.id.submit_btn).performClick()

        h.until("the thanks screen") { h.destination() == "thanksSubmittingRequestFragment" }
        // The !! fails the test if the valid submit stored no proofOfPayment row.
        val row = newRequest("proofOfPayment")!!
        assertEquals("unit-101", row.get("unit").asString)
        assertEquals(1250.5, row.getAsJsonObject("requestDetails").get("amount").asDouble, 0.0)
        // single demands exactly one document whose refId is the new request's id, so a missing
        // upload or a second upload both fail here.
        val doc = d.server.store.rows("documents").single { it.get("refId").asString == row.get("id").asString }
        assertEquals("receipt.pdf", doc.get("name").asString)
        // The thanks screen must quote the reference number stored on the new row.
        h.until("the number") { h.viewTexts().any { it.contains(row.get("referenceNumber").asString) } }
    }

    @Test
    fun visitorPassSentAndConfirmed() {
        // The community setting is changed before the app starts, so the settings it loads already
        // carry enteringVisitor as true.
        d.server.store.find("communities", "community-1")!!.getAsJsonObject("settings").addProperty("enteringVisitor", true)
        h.requestsTab()
        h.requestButton(d.text(R.string.visitor))
        h.until("the visitor pass") { h.destination() == "visitorPassRequestFragment" }
        h.pick(R.id.unit_spinner, "B-201, South Bay")
        h.view<EditText>(R.id.visitor_name_edit_text).setText("Omar Saleh")
        // The date is typed as plain text, and the confirmation message must quote it unchanged.
        h.view<EditText>(R.id.visit_date_edit_text).setText("2026-12-24")
        h.view<Button>(R.id.submit_btn).performClick()

        h.until("the confirmation") { h.destination() == "visitorRequestConfirmationFragment" }
        val row = newRequest("visitor")!!
        assertEquals("unit-201", row.get("unit").asString)
        assertEquals("Omar Saleh", row.getAsJsonObject("requestDetails").get("visitorName").asString)
        val message = h.view<TextView>(R.id.message).text.toString()
        // Passing the message as the assertion text prints what was actually shown when either
        // part is missing.
        assertTrue(message, message.contains(row.get("referenceNumber").asString) && message.contains("Omar Saleh on 2026-12-24"))
    }

    @Test
    fun foundItemReportedAndListed() {
        // Lost and found is offered as one of the community's available requests.
        d.server.store.table("availableRequests").add(JsonParser.parseString(
            """{"requestType": "lost_found", "availablePropertyGroups": [{"propertyGroupId": "community-1", "enabled": true}]}"""))
        h.requestsTab()
        // requestButton matches visible text exactly, so this button must show the raw request
        // type. If the label is not on screen, the pager is turned to its second page first.
        h.requestButton("lost_found")
        // Waiting for a known item's reference as well as the destination means the list has
        // loaded before Report found is tapped.
        h.until("the lost and found items") { h.destination() == "lostAndFoundItemsFragment" && h.viewTexts().contains("LF-2026-0001") }
        h.view<Button>(R.id.report_found).performClick()
        h.until("the report form") { h.destination() == "lostAndFoundFragment" }
        // Opened from report_found, the form starts with Found already selected.
        assertTrue(h.view<RadioButton>(R.id.found).isChecked)
        // Three categories means the category list has loaded, so pick below can find Keys.
        h.until("the categories") { h.view<AutoCompleteTextView>(R.id.category_spinner).adapter?.count == 3 }
        h.pick(R.id.community_spinner, "South Bay")
        h.pick(R.id.category_spinner, "Keys")
        h.view<EditText>(R.id.details_edit_text).setText("A set of two keys on a red ring")
        h.view<EditText>(R.id.location_edit_text).setText("Pool area")
        h.view<Button>(R.id.submit_btn).performClick()

        h.until("the thanks screen") { h.destination() == "thanksSubmittingRequestFragment" }
        // The new row is any row whose id is not the existing lostfound-1. single fails if the
        // submit stored none or more than one.
        val row = d.server.store.rows("lostFoundItems").single { it.get("id").asString != "lostfound-1" }
        assertEquals("found", row.get("type").asString)
        assertEquals("lfcat-1", row.get("itemCategory").asString)
        // Next leads back to the list, which must now show the new row's reference.
        h.view<Button>(R.id.next).performClick()
        h.until("the new item listed") {
            h.destination() == "lostAndFoundItemsFragment" && h.viewTexts().contains(row.get("referenceNumber").asString)
        }
    }

    @Test
    fun managedUnitPaysFromItsSchedule() {
        // The unit is changed to type pm before launch, so My units lists it with Pay.
        d.server.store.find("units", "unit-101")!!.addProperty("unitType", "pm")
        h.start()
        h.until("the dashboard") { h.shows("A-101, South Bay") }
        h.click(d.text(R.string.my_units))
        h.until("my units") { h.shows(d.text(R.string.units_i_own), "A-101, South Bay") }
        // exact = true taps only a label equal to Pay, not a longer text that contains it.
        h.click(d.text(R.string.pay), exact = true)
        h.until("the payment schedule") { h.destination() == "payScheduleFragment" && h.viewTexts().contains("2026-12-01") }
        val rows = h.viewTexts()
        // Using rows.toString() as the message prints every visible text when an expected value is
        // missing.
        assertTrue(rows.toString(), rows.containsAll(listOf("2026-06-01", "2026-09-01", "paid", "unpaid", "AED 625.25")))
        // The paid installment has no Pay; the next unpaid one opens the pay screen.
        assertEquals(2, h.views(Button::class.java).count { it.text == d.text(R.string.pay) })
        h.views(Button::class.java).first { it.text == d.text(R.string.pay) }.performClick()
        h.until("the pay screen") { h.destination() == "payFragment" }
    }

    @Test
    fun unitDetailsShowTheUnit() {
        h.start()
        h.until("the dashboard") { h.shows("A-101, South Bay") }
        h.click(d.text(R.string.my_units))
        h.until("my units") { h.shows(d.text(R.string.units_i_own), "A-101, South Bay") }
        h.click("A-101, South Bay") // the unit's card
        h.until("the unit's details") { h.destination() == "unitDetailsFragment" }
        // The unit (with its community's payment definition) travels in the arguments, which
        // Android writes to a parcel when it keeps the screen's state.
        Parcel.obtain().apply { writeBundle(h.nav.currentBackStackEntry!!.arguments); recycle() }
        assertEquals("A-101", h.view<TextView>(R.id.unit_name).text.toString())
        assertEquals("South Bay", h.view<TextView>(R.id.unit_community).text.toString())
        // The balance row must be visible, and its text must contain the balance 1250.5.
        assertEquals(View.VISIBLE, h.view<View>(R.id.unit_balance).visibility)
        assertTrue(h.view<TextView>(R.id.unit_balance).text.contains("1250.5"))
    }
}
