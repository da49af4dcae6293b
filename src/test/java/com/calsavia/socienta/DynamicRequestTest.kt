/*
 * Tests the dynamic request flow through the home screens, under native graphics so Compose draws
 * real bounds. Each test builds an AppDriver and, on top of it, a HomeDriver; tests change the
 * server's store first, then walk the screens and check both what is shown and the rows the server
 * stored. The private helpers chain together: form() goes through propertyGroup(), fillStep1()
 * fills step 1, and upload() hands a file back the way the upload screen returns its result. Later
 * tests write a draft straight into the app's Room database, or add a comment on the server,
 * before opening My Requests.
 */
package com.calsavia.socienta

import android.Manifest
import android.app.DatePickerDialog
import android.content.ContentValues
import android.content.DialogInterface
import android.database.sqlite.SQLiteDatabase
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import com.calsavia.socienta.data.local.LocalDatabase
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.presentation.home.my_requests.provider.MyRequestsViewModel
import com.calsavia.socienta.utils.FileModel
import com.google.gson.JsonArray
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
import org.robolectric.shadows.ShadowDialog

/**
 * The jobs on dynamic requests, from the launcher with a stored session against the REST
 * stand-in: picking the property group, step 1's fields, step 2's documents, step 3's
 * terms and submitting, opening a submitted one read-only with its comments and a local
 * draft, then the rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DynamicRequestTest {
    /**
     * Starts the server and resets the app's memory; tearDown stops it.
     */
    private val d = AppDriver()
    private val h = HomeDriver(d)

    @After
    fun tearDown() = d.stop()

    /**
     * Parses a literal into a JsonObject, the form the server's store rows take.
     */
    private fun json(s: String) = JsonParser.parseString(s).asJsonObject

    /** The home's Requests tab → the general request button (paging the grid) → the property group screen. */
    private fun propertyGroup() {
        h.requestsTab()
        h.requestButton("general_request")
        // Waits on the destination name, since the button may start navigation after more work on
        // the looper.
        h.until("the property group") { h.destination() == "propertyGroupFragment" }
    }

    /** Through the property group (the single one chosen) to step 1 of the form. */
    private fun form() {
        propertyGroup()
        // Lets pending work run for 300 ms before tapping Continue on the property group.
        d.settle(300)
        h.click(d.text(R.string.my_continue))
        // Both are checked: reaching the destination does not yet mean the step 1 fields are
        // drawn.
        h.until("the form") { h.destination() == "dynamicRequestFragment" && h.shows("Subject") }
    }

    /**
     * Navigation runs on the UI thread, where the NavController must be used.
     */
    private fun myRequests() = h.home.runOnUiThread { h.nav.navigate(R.id.myRequestsFragment) }

    /** Types [value] into the [index]-th text field: subject, description, people, e-mail, phone. */
    private fun type(index: Int, value: String) {
        h.frames()
        // The index counts only nodes that accept SetText, in tree order, so adding or removing a
        // field changes what each index means.
        h.nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        h.frames()
    }

    /**
     * The values shown in editable fields, used to see what the form holds, such as a select's
     * label.
     */
    private fun edits(): List<String> = h.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    /**
     * Matches the whole text, unlike a contains match, so "tc.pdf" does not match a longer label.
     */
    private fun labelled(label: String): List<SemanticsNode> = h.nodes().filter { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
    }

    /** On step 2: the [index]-th Upload → the upload screen, which hands back [name] as a [type] document. */
    private fun upload(index: Int, name: String, type: String) {
        // Granted before the tap, so the picture permission does not stop the upload screen from
        // opening.
        shadowOf(d.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES) // the user allows the pictures
        // Sorted by top edge, so index 0 is the Upload button nearest the top of the step.
        h.tap(labelled(d.text(R.string.upload)).sortedBy { it.boundsInRoot.top }[index])
        h.until("the upload screen") { h.destination() == "docuementUploadFragment" }
        // A small file in the cache directory starting with a PDF header, to be handed back as the
        // upload.
        val file = File(d.app.cacheDir, name).apply { writeText("%PDF-1.4 $name") }
        h.home.runOnUiThread {
            // Puts the result on the form's back-stack entry under "file_model" and pops back to
            // it, the way the upload screen hands its file back.
            h.nav.previousBackStackEntry!!.savedStateHandle["file_model"] =
                FileModel(file.path, name).apply { document = DocTemplate(type = type) }
            h.nav.popBackStack()
        }
        // The file name appears on the form once the document is attached.
        h.until("$name uploaded") { h.destination() == "dynamicRequestFragment" && h.shows(name) }
    }

    /** Fills step 1: text, e-mail, number, date, radio, checkbox and the select through its values screen. */
    private fun fillStep1() {
        // Indices 0 to 3 are subject, description, people and e-mail; 3 people is within the
        // field's range.
        type(0, "Door"); type(1, "The lobby door closes slowly"); type(2, "3"); type(3, "me@example.com")
        h.click("DD-MM-YYYY")
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        h.click("Phone call")
        h.click("Staff may enter my unit")
        // The select field opens a separate values screen instead of a dropdown.
        h.click("Select Urgency")
        h.until("the select values") { h.destination() == "selectItemSettingsFragment" }
        // exact means only a label equal to "Urgent" matches.
        h.click("Urgent", exact = true)
        // Back on the form, the chosen value's label shows in its field.
        h.until("the form again") { h.destination() == "dynamicRequestFragment" && edits().contains("Urgent") }
    }

    @Test
    fun jobs1to4_fillUploadAgreeAndSubmitShowsInMyRequests() {
        form()
        fillStep1()
        // Step 1 is complete, so Next moves on to the documents.
        h.click(d.text(R.string.next_step))
        h.until("the documents step") { h.shows(d.text(R.string.required_documents)) }
        upload(0, "eid.pdf", "emiratesId")
        h.click(d.text(R.string.next_step))
        h.until("the terms") { h.shows(d.text(R.string.terms_and_sign_conditions)) }
        h.click(d.text(R.string.agree_with_the_terms_and_conditions))
        // exact, so no other label that contains the submit text is tapped.
        h.click(d.text(R.string.submit), exact = true)
        h.until("the thanks screen") { h.destination() == "thanksSubmittingRequestFragment" }
        // The newest row on the server is the request just submitted.
        val filed = d.server.store.rows("dynamicRequests").last()
        // The new request gets the number after the seeded request's number.
        assertEquals("DR-2026-0002", filed.get("requestNumber").asString)
        val fields = filed.getAsJsonObject("data").toString()
        // Stored values are the options' values, not their labels: "urgent" for "Urgent" and
        // "call" for "Phone call".
        assertTrue(fields, listOf("Door", "me@example.com", "urgent", "call").all { fields.contains(it) })
        // Only the one uploaded document is attached.
        assertEquals(1, filed.getAsJsonArray("documents").size())
        // The thanks screen shows the new request's id in a view, not in Compose.
        h.until("its id") { h.viewTexts().any { it.contains(filed.get("id").asString) } }
        myRequests()
        // My Requests then lists both the new request and the seeded one.
        h.until("my requests") { h.destination() == "myRequestsFragment" && h.shows("DR-2026-0002", "DR-2026-0001") }
    }

    @Test
    fun withSeveralGroupsNoneChosenContinueSaysRequired() {
        val store = d.server.store
        // A copy of community-1 under a new id and name gives a second property group.
        store.insert("communities", store.find("communities", "community-1")!!.deepCopy().apply {
            addProperty("id", "community-2"); addProperty("name", "North Bay")
        })
        // Moving a building and a unit to it gives the contact units in both groups.
        store.find("buildings", "building-2")!!.addProperty("community", "community-2")
        store.find("units", "unit-201")!!.addProperty("community", "community-2")
        // Enabling the second group for the request gives the screen two groups, so none is chosen
        // for the user.
        store.rows("availableRequests").first().getAsJsonArray("availablePropertyGroups")
            .add(json("""{"propertyGroupId":"community-2","enabled":true}"""))
        propertyGroup()
        d.settle(300)
        // Continue with no group chosen.
        h.click(d.text(R.string.my_continue))
        h.until("the required message") { h.shows(d.text(R.string.this_field_required)) }
        // A snackbar is shown along with the inline required text, and the screen stays put.
        assertTrue(d.snacks(h.home).contains(d.text(R.string.please_select_community)))
        assertEquals("propertyGroupFragment", h.destination())
    }

    @Test
    fun requiredFieldsAndNumberRange() {
        form()
        // Next on an empty step 1 marks every required field at once.
        h.click(d.text(R.string.next_step))
        h.until("the required messages") { h.shows(d.text(R.string.this_field_is_required)) }
        assertTrue(d.snacks(h.home).any { it.contains("Please fill all required fields") })
        // Eleven is above the people field's range of 1 to 10, so the range message shows as soon
        // as it is typed.
        type(2, "11")
        assertTrue(h.shows(d.app.getString(R.string.value_out_of_range, "1", "10")))
        // A value inside the range clears the message.
        type(2, "3")
        assertFalse(h.shows(d.app.getString(R.string.value_out_of_range, "1", "10")))
    }

    @Test
    fun requiredDocumentTypeAndDelete() {
        form()
        fillStep1()
        h.click(d.text(R.string.next_step))
        h.until("the documents step") { h.shows(d.text(R.string.required_documents)) }
        // Next with a required document missing stays on the documents step.
        h.click(d.text(R.string.next_step))
        h.until("the required document") { h.shows(d.text(R.string.this_field_is_required)) }
        assertFalse(h.shows(d.text(R.string.terms_and_sign_conditions)))

        // The second Upload button takes a tenancy contract; the upload also adds a row to the
        // server's documents.
        upload(1, "tc.pdf", "tenancy_contract")
        // The id of the newest document row, checked later to be gone from the server.
        val id = d.server.store.rows("documents").last().get("id").asString
        val name = labelled("tc.pdf").first()
        // The remove icon is the node right after the file name among its parent's children.
        h.tap(name.parent!!.children.let { it[it.indexOfFirst { c -> c.id == name.id } + 1] }) // its remove icon
        // Removal clears both the screen and the server's document row.
        h.until("the document deleted") { !h.shows("tc.pdf") && d.server.store.find("documents", id) == null }
    }

    @Test
    fun termsMustBeAgreed() {
        form()
        fillStep1()
        h.click(d.text(R.string.next_step))
        h.until("the documents step") { h.shows(d.text(R.string.required_documents)) }
        upload(0, "eid.pdf", "emiratesId")
        h.click(d.text(R.string.next_step))
        h.until("the terms") { h.shows(d.text(R.string.terms_and_sign_conditions)) }
        // Submit without agreeing to the terms.
        h.click(d.text(R.string.submit), exact = true)
        d.settle(500)
        assertEquals("dynamicRequestFragment", h.destination())
        // Still only the seeded request on the server.
        assertEquals(1, d.server.store.rows("dynamicRequests").size)
    }

    @Test
    fun withoutDocumentsStep2IsTheTermsAndMustBeAgreed() {
        // An empty documents list in the first request settings row removes the documents step.
        d.server.store.rows("requestSettings").first().add("documents", JsonArray())
        form()
        fillStep1()
        h.click(d.text(R.string.next_step))
        h.until("the terms") { h.shows(d.text(R.string.terms_and_sign_conditions)) }
        // The terms are then step 2, and submitting without agreeing is still refused.
        h.click(d.text(R.string.submit), exact = true)
        d.settle(500)
        assertEquals("dynamicRequestFragment", h.destination())
        assertEquals(1, d.server.store.rows("dynamicRequests").size)
        h.click(d.text(R.string.agree_with_the_terms_and_conditions))
        h.click(d.text(R.string.submit), exact = true)
        h.until("the thanks screen") { h.destination() == "thanksSubmittingRequestFragment" }
        // After agreeing, one more request is stored.
        assertEquals(2, d.server.store.rows("dynamicRequests").size)
    }

    @Test
    fun submittedOpensReadOnlyWithComments() {
        // An admin's comment on the seeded request, for the read-only screen's comments to show.
        d.server.store.insert("requestComments", json("""{"id":"comment-9","refType":"requestV2","refId":"dyn-request-1",
            "commentText":"We will adjust the door closer.","contact":"staff-1","contactName":"South Bay maintenance",
            "isAdmin":true,"commentDate":"2026-12-04T10:00:00.000Z","readBy":[]}"""))
        h.start()
        myRequests()
        h.until("my requests") { h.destination() == "myRequestsFragment" && h.shows("DR-2026-0001") }
        // The topmost See details opens the first card in the list.
        h.tap(labelled(d.text(R.string.see_details)).minBy { it.boundsInRoot.top })
        h.until("the request") { h.destination() == "dynamicRequestFragment" && h.shows("Subject") }
        assertTrue(edits().contains("The lobby door closes too slowly."))
        // Every field that takes text is disabled, so the submitted request cannot be edited.
        assertTrue(h.nodes().none { it.config.getOrNull(SemanticsActions.SetText) != null && SemanticsProperties.Disabled !in it.config })
        // The node whose content description contains this text opens the request's comments.
        h.tap(h.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Localized description") == true })
        h.until("its comments") {
            // The comment text is accepted from either Compose or a view.
            h.destination() == "requestCommentsFragment" &&
                (h.shows("We will adjust the door closer.") || h.viewTexts().contains("We will adjust the door closer."))
        }
    }

    @Test
    fun localDraftListedAndOpensInForm() {
        // Opens the app's own database file, so the row written here is what the app reads when it
        // starts.
        val db = Room.databaseBuilder(d.app, LocalDatabase::class.java, LocalDatabase.DATABASE_NAME).allowMainThreadQueries().build()
        // A raw insert into dynamic_request with no server row behind it, so it exists only as a
        // local draft.
        db.openHelper.writableDatabase.insert("dynamic_request", SQLiteDatabase.CONFLICT_NONE, ContentValues().apply {
            put("requestType", "general_request")
            put("propertyGroupId", "community-1")
            put("documents", "[]")
            // The stored values are the field values: "Draft subject", and "urgent" for the
            // urgency select.
            put("pages", """[{"pageId":"details","sections":[{"sectionId":"request","fields":[{"fieldKey":"subject","value":"Draft subject"},{"fieldKey":"urgency","value":"urgent"}]}]}]""")
        })
        // Closed before the app starts, so the app opens the file itself.
        db.close()
        h.start()
        myRequests()
        h.until("my requests") { h.destination() == "myRequestsFragment" }
        // The screen has no control for its drafts list: the list shown is chosen on its view model.
        val screen = h.screen()
        // Sets the selected tab to 1 on the screen's view model, which switches the list to the
        // drafts.
        h.home.runOnUiThread { ViewModelProvider(screen)[MyRequestsViewModel::class.java].selectedTab.intValue = 1 }
        // Waits for the text the draft's row shows.
        h.until("the draft") { h.shows("XXXX-XXX-XXX") }
        h.click(d.text(R.string.edit))
        h.until("the form") { h.destination() == "dynamicRequestFragment" && h.shows("Subject") }
        // The form loads the draft, showing the subject and the label "Urgent" for the stored
        // value "urgent".
        assertTrue(edits().containsAll(listOf("Draft subject", "Urgent")))
    }
}
