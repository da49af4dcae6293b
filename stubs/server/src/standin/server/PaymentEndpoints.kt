// A stand-in for the app's REST server (which can't be had here): the endpoints of the pay screen:
// the card issuers offering installment plans for an amount, creating a unit's payment and the
// payment SDK token of a payment. Each answer is computed from the store and the request. The
// merchant credentials are the community's (communities.paymentProcessing.definition); payments
// are kept in table payments, issuers and their plans in table issuers. The card payment itself
// goes to the payment SDK, whose stand-in (stubs/payfort) declines it.
package standin.server

import com.google.gson.JsonObject
import java.security.MessageDigest
import java.time.Instant
import java.util.Locale

/** The merchant definition of a community's card payments; 409 when the community takes none. */
private fun merchantOf(store: Store, communityId: String?): JsonObject {
    val community = store.find("communities", communityId) ?: throw HttpError(404, "No community $communityId")
    return community.getAsJsonObject("paymentProcessing")?.getAsJsonObject("definition")
        ?: throw HttpError(409, "The community ${community.str("name")} takes no card payments")
}

/** 403 unless the access code and merchant identifier are the community's. */
private fun checkMerchant(merchant: JsonObject, accessCode: String?, merchantIdentifier: String?) {
    if (accessCode != merchant.str("accessCode") || merchantIdentifier != merchant.str("merchantIdentifier"))
        throw HttpError(403, "The merchant credentials are not the community's")
}

/**
 * The gateway's request signature: SHA-256 (or the definition's shaType) of the request phrase,
 * the parameters as `key=value` sorted by key, and the phrase again, in lower-case hex.
 */
private fun signature(merchant: JsonObject, params: Map<String, String?>): String {
    val phrase = merchant.str("shaRequestPhrase").orEmpty()
    val text = params.filterValues { !it.isNullOrEmpty() }.toSortedMap()
        .entries.joinToString("") { "${it.key}=${it.value}" }
    val algorithm = merchant.str("shaType")?.uppercase()?.let { if (it.startsWith("SHA-")) it else it.replace("SHA", "SHA-") } ?: "SHA-256"
    return MessageDigest.getInstance(algorithm).digest("$phrase$text$phrase".toByteArray())
        .joinToString("") { "%02x".format(it) }
}

private fun JsonObject.long(key: String): Long? = get(key)?.takeUnless { it.isJsonNull }?.asLong

/** The plans (plan_details) of an issuer row. */
private fun JsonObject.plans(): List<JsonObject> = getAsJsonArray("plan_details")?.map { it.asJsonObject }.orEmpty()

/**
 * A plan of an issuer as PlanDetails, with amountPerMonth: the amount (in hundredths) plus the
 * plan's fees (fees_type "Percentage": fees_amount in hundredths of a percent; otherwise a fixed
 * fee in hundredths), over its installments, in the currency's units.
 */
private fun planFor(plan: JsonObject, amount: Double): JsonObject {
    val fees = plan.long("fees_amount") ?: 0L
    val total = if (plan.str("fees_type").equals("Percentage", true)) amount * (1 + fees / 10000.0) else amount + fees
    val count = (plan.long("number_of_installment") ?: 1L).coerceAtLeast(1L)
    return plan.deepCopy().apply {
        addProperty("amountPerMonth", String.format(Locale.US, "%.2f", total / count / 100))
    }
}

/**
 * GetIssuersRequest → IssuersResponse list: the issuers (table issuers) of the community whose plans
 * in the currency take the amount (in hundredths, between each plan's minimum_amount and
 * maximum_amount), each with those plans only; issuers left without a plan are left out. 403 when
 * the credentials are not the community's, 400 without a positive amount.
 */
fun getIssuers(c: Call): Reply {
    c.me()
    val body = c.body
    val communityId = body.str("community")
    checkMerchant(merchantOf(c.store, communityId), body.str("accessCode"), body.str("merchantIdentifier"))
    val amount = body.str("amount")?.toDoubleOrNull()?.takeIf { it > 0 } ?: throw HttpError(400, "No amount to pay")
    val currency = body.str("currency") ?: "AED"
    return Reply.data(c.store.rows("issuers").filter { it.str("community") == null || it.str("community") == communityId }
        .mapNotNull { issuer ->
            val plans = issuer.plans().filter { plan ->
                (plan.str("currency_code") ?: currency) == currency &&
                    (plan.long("minimum_amount") ?: 0L) <= amount &&
                    (plan.long("maximum_amount")?.let { amount <= it } ?: true)
            }
            if (plans.isEmpty()) null
            else obj("issuer_code" to issuer.str("issuer_code"), "plan_details" to plans.map { planFor(it, amount) }.toJsonArray())
        })
}

/**
 * CreatePaymentRequest → the payment stored (table payments, status "created"): the payment id is
 * the app's, unused so far (409 otherwise); the unit must be one the contact holds (404) in the
 * community named (400); forSignature must carry the community's credentials (403), and the
 * request's signature is kept with the payment; a chosen issuer and plan must be one of the
 * community's (400).
 */
fun createPaymentForMobile(c: Call): Reply {
    val me = c.me().str("id")
    val body = c.body
    val id = body.str("id")?.ifBlank { null } ?: throw HttpError(400, "No payment id")
    if (c.store.find("payments", id) != null) throw HttpError(409, "The payment $id exists")
    val contact = body.str("contact")?.ifBlank { null } ?: me
    if (contact != me) throw HttpError(403, "A payment is made by the signed-in contact")
    val unitId = body.str("unit")
    holding(c, unitId, contact)
    val communityId = body.str("community")
    if (c.store.find("units", unitId)?.str("community") != communityId)
        throw HttpError(400, "The unit $unitId is not in the community $communityId")
    val merchant = merchantOf(c.store, communityId)
    val forSignature = body.getAsJsonObject("forSignature") ?: JsonObject()
    checkMerchant(merchant, forSignature.str("access_code"), forSignature.str("merchant_identifier"))
    body.str("issuerCode")?.ifBlank { null }?.let { issuerCode ->
        val issuer = c.store.rows("issuers").firstOrNull {
            it.str("issuer_code") == issuerCode && (it.str("community") == null || it.str("community") == communityId)
        } ?: throw HttpError(400, "No issuer $issuerCode")
        body.str("planCode")?.ifBlank { null }?.let { planCode ->
            if (issuer.plans().none { it.str("plan_code") == planCode })
                throw HttpError(400, "The issuer $issuerCode has no plan $planCode")
        }
    }
    val payment = body.deepCopy().apply {
        addProperty("contact", contact)
        addProperty("status", "created")
        addProperty("createdAt", Instant.now().toString())
        addProperty("signature", signature(merchant, forSignature.entrySet()
            .associate { it.key to it.value.takeUnless { v -> v.isJsonNull }?.asString }))
    }
    return Reply.data(c.store.insert("payments", payment))
}

/**
 * PaymentAuthenticationRequest → AmazonAuthenticationResponse: the payment SDK token of a payment
 * the signed-in contact created for this unit and community (404 for an unknown payment, 403 for
 * another contact's, 400 when unit or community differ). The token is made from the payment, the
 * device and the community's request phrase and kept with the payment (status "token_issued"),
 * with the payment's installments; without a device id the gateway answers no token, with its
 * response code and message.
 */
fun getSDKTokenForMobile(c: Call): Reply {
    val me = c.me().str("id")
    val body = c.body
    val paymentId = body.str("paymentId")
    val payment = c.store.find("payments", paymentId) ?: throw HttpError(404, "No payment $paymentId")
    if (payment.str("contact") != me) throw HttpError(403, "The payment $paymentId is another contact's")
    if (payment.str("unit") != body.str("unit") || payment.str("community") != body.str("community"))
        throw HttpError(400, "The payment $paymentId is not for this unit")
    val deviceId = body.str("deviceId")?.ifBlank { null }
        ?: return Reply.data(obj("response_code" to 21001, "response_message" to "Missing parameter: device_id"))
    val merchant = merchantOf(c.store, payment.str("community"))
    val token = signature(merchant, mapOf("payment" to paymentId, "device_id" to deviceId)).take(32)
    payment.addProperty("sdkToken", token)
    payment.addProperty("deviceId", deviceId)
    payment.addProperty("email", body.str("email"))
    payment.addProperty("status", "token_issued")
    return Reply.data(obj("sdk_token" to token, "installments" to payment.str("installments"),
        "response_code" to 22000, "response_message" to "Success"))
}
