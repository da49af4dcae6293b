/*
 * Drives the pay screen reached from My units under Robolectric: store rows are set first, then
 * the screen's real views are pressed. pay() presses the Pay button. Tests that pass validation
 * confirm the amount dialog, after which the app writes a payments row and starts the card
 * activity, whose intent and screen are checked. The card step declines, so that flow ends on the
 * failure activity. The rules test shows which missing choice each snack names and that none of
 * those attempts writes a payment.
 */
package com.calsavia.socienta

import android.app.AlertDialog
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.calsavia.socienta.data.remote.responses.IssuersResponse
import com.payfort.fortpaymentsdk.domain.model.FortRequest
import org.robolectric.shadows.ShadowDialog
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.home.payment_screen.cc_failure.CCResponseFailureActivity
import com.calsavia.socienta.presentation.home.payment_screen.cc_payment.CCPaymentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The jobs from My units' "Pay" on a unit, against the REST stand-in and the payment SDK's
 * stand-in (which declines): paying the balance, by installments, a server error's retry
 * dialog and the rules of the pay form.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentTest {
    private val d = AppDriver()
    private val h = HomeDriver(d)

    @After
    fun tearDown() = d.stop()

    /** The home's My units tab → "Pay" on the owned unit → the pay screen. */
    private fun payScreen() {
        h.start()
        h.until("the dashboard") { h.shows("A-101, South Bay") }
        h.click(d.text(R.string.my_units))
        h.until("my units") { h.shows(d.text(R.string.units_i_own), "A-101, South Bay") }
        h.click(d.text(R.string.pay), exact = true)
        h.until("the pay screen") { h.destination() == "payFragment" }
        // Lets the pay screen finish loading before the tests press its views.
        d.settle(500)
    }

    /**
     * Finds the Pay button by its text, presses it and settles 300 ms so the confirmation dialog
     * or snack can appear.
     */
    private fun pay() = h.views(Button::class.java).first { it.text == d.text(R.string.pay) }.performClick().also { d.settle(300) }

    @Test
    fun payBalanceIsDeclinedAndTheFailureShown() {
        // The first holding's balance is set before the screen loads, so the current balance
        // option and the confirmation text use 1250.35.
        d.server.store.find("contactUnits", "holding-1", "_id")!!.addProperty("closingBalance", "1250.35")
        payScreen()
        h.view<RadioButton>(R.id.current_balance_radio_button).performClick()
        h.view<CheckBox>(R.id.agree_all_check_box).performClick()
        pay()
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Are you sure you want to pay 1250.35?", shadowOf(confirm).message.toString())
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The wait ends once the app has written a payments row after confirmation.
        h.until("the payment") { d.server.store.rows("payments").isNotEmpty() }

        // The card activity's FortRequest carries the amount in hundredths: 1250.35 × 100 gives
        // 125035.
        val card = d.awaitStarted()
        assertEquals(CCPaymentActivity::class.java.name, card.component!!.className)
        // The SDK gets the amount in hundredths.
        @Suppress("DEPRECATION")
        assertEquals("125035", (card.getSerializableExtra("FORT_REQUEST") as FortRequest).requestMap["amount"])
        // d.follow turns the started intent into its activity. Pressing its pay button starts the
        // failure screen, whose code and message must both be filled.
        val cardScreen = d.follow(card)
        cardScreen.findViewById<Button>(R.id.pay_button).performClick()
        val failure = d.follow(d.awaitStarted())
        assertTrue(failure is CCResponseFailureActivity)
        assertTrue(failure.findViewById<TextView>(R.id.response_code_value).text.isNotEmpty())
        assertTrue(failure.findViewById<TextView>(R.id.response_message_value).text.isNotEmpty())
    }

    @Test
    fun rules_amountPoliciesBankAndPlanEachHaveTheirMessage() {
        payScreen()
        h.view<RadioButton>(R.id.current_balance_radio_button).performClick()
        // With the policies unticked, Pay shows the policies snack.
        pay()
        h.until("the policies message") { d.snacks(h.home).contains(d.text(R.string.please_agree_to_payment_policies)) }

        h.view<CheckBox>(R.id.agree_all_check_box).performClick()
        // Other amount with its field left empty gives the amount snack.
        h.view<RadioButton>(R.id.other_amount_radio_button).performClick()
        pay()
        h.until("the amount message") { d.snacks(h.home).contains(d.text(R.string.please_enter_amount)) }

        // Installments need a bank, then a plan; a direct payment after them sends neither.
        h.view<RadioButton>(R.id.current_balance_radio_button).performClick()
        // Ticking installments loads two issuers into the drop-down.
        h.view<View>(R.id.lyt_check_pay_installments).performClick()
        h.until("the issuers") { h.view<AutoCompleteTextView>(R.id.spn_plan_details).adapter?.count == 2 }
        pay()
        h.until("the bank message") { d.snacks(h.home).contains(d.text(R.string.please_choose_your_bank)) }
        pickIssuer("SOUTH_BAY_BANK")
        pay()
        h.until("the plan message") { d.snacks(h.home).contains(d.text(R.string.please_choose_a_plan)) }
        // None of the rejected attempts so far wrote a payment.
        assertTrue(d.server.store.rows("payments").isEmpty())
        // A new amount reloads the issuers, so the bank and plan picked before must be picked again.
        val plans = h.view<RecyclerView>(R.id.recycler_plans)
        h.until("the plans") { plans.adapter?.itemCount == 3 }
        // A plan is picked here, so the later wait for zero plans shows that the reload cleared
        // it.
        plans.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        h.view<RadioButton>(R.id.other_amount_radio_button).performClick()
        val amount = h.view<View>(R.id.payment_amount_input).findViewById<EditText>(R.id.template_edit_text)
        amount.setText("100")
        // The focus listener is called directly, as leaving the field would call it, which sets
        // off the issuer reload for 100.
        amount.onFocusChangeListener.onFocusChange(amount, false)
        h.until("the reloaded issuers") { plans.adapter?.itemCount == 0 }
        pay()
        h.until("the bank message again") { d.snacks(h.home).contains(d.text(R.string.please_choose_your_bank)) }
        assertTrue(d.server.store.rows("payments").isEmpty())
        // Switching to direct payment lets Pay through to the confirmation.
        h.view<View>(R.id.lyt_check_direct_pay).performClick()
        pay()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        h.until("the payment") { d.server.store.rows("payments").isNotEmpty() }
        val payment = d.server.store.rows("payments").single()
        // A missing key counts the same as a JSON null: get returns null and the elvis yields
        // true.
        assertTrue(listOf("issuerCode", "planCode").all { payment.get(it)?.isJsonNull ?: true })
    }

    /** The installments box → the issuers' drop-down → [issuer] picked as a tap on its list does. */
    private fun pickIssuer(issuer: String) {
        h.view<View>(R.id.lyt_check_pay_installments).performClick()
        val issuers = h.view<AutoCompleteTextView>(R.id.spn_plan_details)
        h.until("the issuers") { issuers.adapter?.count == 2 }
        // Position of the issuer with the given code; first throws if no issuer has it.
        val i = (0 until issuers.adapter.count).first { (issuers.adapter.getItem(it) as IssuersResponse).issuer_code == issuer }
        // Calls the listener as the drop-down's list would. A throwaway ListView with the same
        // adapter serves as the parent, and the position doubles as the row id.
        issuers.onItemClickListener.onItemClick(ListView(issuers.context).apply { adapter = issuers.adapter }, null, i, i.toLong())
        d.settle(300)
    }

    @Test
    fun payByInstallmentsSendsTheIssuerAndPlan() {
        payScreen()
        h.view<RadioButton>(R.id.current_balance_radio_button).performClick()
        pickIssuer("SOUTH_BAY_BANK")
        // The full amount first, then the plans the amount allows (the 12-month one needs 5000).
        val plans = h.view<RecyclerView>(R.id.recycler_plans)
        h.until("the plans") { plans.adapter?.itemCount == 3 }
        // Of the view texts, only the plan titles match this pattern, and they must be exactly
        // these three.
        assertEquals(listOf("1 installments", "3 installments", "6 installments"), h.viewTexts().filter { it.matches(Regex("\\d+ installments")) })
        (0 until 3).map { plans.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.plan_title).text == "6 installments" }.performClick()
        h.view<CheckBox>(R.id.agree_all_check_box).performClick()
        pay()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val card = d.awaitStarted()
        // Exactly one payment row. It carries the chosen issuer and plan codes, which the
        // FortRequest sends as well.
        val payment = d.server.store.rows("payments").single()
        assertEquals("SOUTH_BAY_BANK", payment.get("issuerCode").asString)
        assertEquals("SBB-6M", payment.get("planCode").asString)
        @Suppress("DEPRECATION")
        val sent = (card.getSerializableExtra("FORT_REQUEST") as FortRequest).requestMap
        assertEquals("SOUTH_BAY_BANK", sent["issuer_code"])
        assertEquals("SBB-6M", sent["plan_code"])
    }

    @Test
    fun aServerErrorShowsTheRetryDialog() {
        payScreen()
        h.view<RadioButton>(R.id.current_balance_radio_button).performClick()
        // Removing the community's paymentProcessing entry before installments is ticked makes the
        // issuers load fail, and the screen answers with the retry dialog.
        d.server.store.find("communities", "community-1")!!.remove("paymentProcessing")
        h.view<View>(R.id.lyt_check_pay_installments).performClick()
        h.until("the retry dialog") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.retry_btn) != null }
        // The dialog shows the error's kind (the ErrorManager's "error").
        assertEquals("Conflict", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.content_text_view).text.toString())
    }
}
