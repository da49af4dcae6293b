/*
 * Gathers a resident's payment choices as mutable fields and turns them into a
 * CreatePaymentRequest through getRequest. getRequest copies the backend fields and adds three
 * more: the contact id kept in preferences, a fresh random id, and the unit's cost center looked
 * up through the current contact. It also adds signature fields taken from the Amazon
 * authentication request. Fields marked as not sent, and the agree flags, are only held here;
 * getRequest never reads them.
 */
package com.calsavia.socienta.model

import androidx.compose.runtime.internal.StabilityInferred
import com.calsavia.socienta.data.remote.requests.AmazonAuthenticationRequest
import com.calsavia.socienta.data.remote.requests.CreatePaymentRequest
import com.calsavia.socienta.data.remote.responses.MyUnitsResponse
import com.calsavia.socienta.utils.PreferenceManager
import com.calsavia.socienta.utils.user_management.ContactInfo
import com.calsavia.socienta.utils.user_management.ContactManager
import java.util.UUID

@StabilityInferred(parameters = 0)
class PayModel {
    var community: String? = null
    var agreeAll = false
    var agreePP = false
    var agreeTC = false
    var agreeRP = false

    var installments: String? = null
    var issuerCode: String? = null
    var landlord: String? = null
    var unit: String? = null
    var planCode: String? = null
    var cardName: String? = null // NOT SENT TO BACKEND
    var communityName: String? = null // NOT SENT TO BACKEND
    var unitName: String? = null // NOT SENT TO BACKEND
    var amount: String? = null // NOT SENT TO BACKEND
    var paymentPolicies: PaymentPolicies? = null // NOT SENT TO BACKEND
    var isInstallment: Boolean? = null
    var paymentProcessing: PaymentProcessing? = null // NOT SENT TO BACKEND
    fun getRequest(amazonRequest: AmazonAuthenticationRequest): CreatePaymentRequest {
        val payInRequest = CreatePaymentRequest()
        payInRequest.community = community
        payInRequest.contact = PreferenceManager.getInstance().getString("CONTACT_ID", "")
        payInRequest.landlord = landlord
        // A new UUID is made on each call, so calling getRequest twice for one payment gives two
        // requests with different ids.
        payInRequest.id = UUID.randomUUID().toString()
        payInRequest.unit = unit


        val contact: ContactInfo? = ContactManager.getCurrentContact()
        val currentTower: MyUnitsResponse.MyUnitsDetailsResponse? =
            contact?.getMyUnits()?.get(unit)
        // unitId stays null when there is no current contact, the contact has no units, or unit is
        // not a key among them. Otherwise it is that unit's cost center.
        var unitId: String? = null
        if (contact != null && contact.getMyUnits() != null && currentTower != null) {
            unitId = currentTower.costCenter
        }
        payInRequest.costCenter = unitId

        // Only these five fields of the Amazon request reach ForSignature, passed by position in
        // this order.
        payInRequest.forSignature = ForSignature(
            amazonRequest.language,
            amazonRequest.merchant_identifier,
            amazonRequest.service_command, amazonRequest.device_id,
            amazonRequest.access_code
        )

        payInRequest.issuerCode = issuerCode
        payInRequest.planCode = planCode
        // installments (a string) and isInstallment (a nullable flag) fill two separate request
        // fields.
        payInRequest.installments = installments
        payInRequest.installment = isInstallment
        return payInRequest
    }
}
