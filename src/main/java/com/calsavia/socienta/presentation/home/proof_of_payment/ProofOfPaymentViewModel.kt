/*
 * Builds and sends a proof-of-payment request, and fetches the receipts stored against an existing
 * one. submit posts Loading and creates the request id before anything is sent. If receipts were
 * picked, it uploads them as one multipart call tagged with that id, and any non-Success result
 * ends the send. Otherwise, or once the upload succeeds, the request JSON goes out with the same
 * id, so fetchDocs can later find the receipts by that id and REF_TYPE. The picked files live in
 * receipts and the outcome lives in response, both held by this view model.
 */
package com.calsavia.socienta.presentation.home.proof_of_payment

import android.webkit.MimeTypeMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.IdResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.RequestStatus
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends a proof of payment: a request of type proofOfPayment on a unit with the amount paid and
 * remarks, its receipts uploaded first (attached to the request's id); reads an existing one's
 * details and receipts.
 */
@HiltViewModel
class ProofOfPaymentViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    /**
     * Field-injected after construction and read only by details, so details cannot run before
     * injection completes.
     */
    @Inject
    lateinit var gson: Gson

    /** The receipts picked (local until sent). */
    val receipts: MutableList<FileModel> = arrayListOf()

    /**
     * Carries Loading, then either the failed upload's resource or the result of postRequest.
     */
    val response = MutableLiveData<Event<Resource<IdResponse>>>()
    val fetchingDocs = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()

    /** Uploads the receipts, then sends the request on [unit] of [community]. */
    fun submit(community: String, unit: String, amount: String, remarks: String) {
        // Set before launch so observers see Loading at once, even while the upload is still
        // running.
        response.value = Event(Resource.Loading())
        // Created before the upload so the receipts' refId and the request's "id" are the same
        // value.
        val id = UUID.randomUUID().toString()
        launch {
            // With no receipts picked, the request is posted straight away.
            if (receipts.isNotEmpty()) {
                // Sent as text parts next to the files; contactId gives an empty string when no
                // CONTACT_ID is stored.
                val fields = hashMapOf(
                    "type" to RECEIPT_TYPE.toRequestBody(),
                    "refType" to REF_TYPE.toRequestBody(),
                    "refId" to id.toRequestBody(),
                    "contact" to contactId().toRequestBody()
                )
                val uploaded = dataRepository.uploadFile(receipts.map { filePart(it) }, fields)
                // Any non-Success outcome, not only an error, stops the send, and the request is
                // not posted.
                if (uploaded !is Resource.Success) {
                    // asError only re-types the failed resource, which observers receive
                    // unchanged.
                    response.value = Event(uploaded.asError())
                    return@launch
                }
            }
            response.value = Event(dataRepository.postRequest(JsonObject().apply {
                addProperty("id", id)
                addProperty("type", RequestType.PROOF_OF_PAYMENT.typeName)
                addProperty("status", RequestStatus.NEW.status)
                addProperty("contact", contactId())
                addProperty("community", community)
                addProperty("unit", unit)
                add("requestDetails", JsonObject().apply {
                    // For example, "12.5" becomes 12.5, while "" or "abc" become null and Gson
                    // stores that as JSON null.
                    addProperty("amount", amount.toDoubleOrNull())
                    addProperty("remarks", remarks)
                })
            }))
        }
    }

    /** The details of an existing proof of payment (the JSON of its requestDetails). */
    fun details(json: String?): JsonObject = json?.takeIf { it.isNotBlank() }
        ?.let { gson.fromJson(it, JsonObject::class.java) } ?: JsonObject()

    /** The receipts of the request id. */
    fun fetchDocs(id: String) {
        fetchingDocs.value = Event(Resource.Loading())
        // Searches with the same refType used when uploading in submit, so it returns the receipts
        // attached to that request id.
        launch { fetchingDocs.value = Event(dataRepository.searchFile(DocTemplate(refId = id, refType = REF_TYPE))) }
    }

    private fun contactId() = PreferenceManager.getInstance().getString("CONTACT_ID", "")

    /**
     * Takes file.url as a local path. "Scan.PDF" gives "pdf" and so "application/pdf", an unknown
     * extension falls back to octet-stream, and a blank display name falls back to the file's name
     * on disk.
     */
    private fun filePart(file: FileModel): MultipartBody.Part {
        val local = File(file.url)
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(local.extension.lowercase())
            ?: "application/octet-stream"
        return MultipartBody.Part.createFormData("files", file.name.ifBlank { local.name }, local.asRequestBody(mime.toMediaTypeOrNull()))
    }

    /** A failed upload as the outcome of the send. */
    @Suppress("UNCHECKED_CAST")
    private fun Resource<*>.asError(): Resource<IdResponse> = this as Resource<IdResponse>

    /**
     * REF_TYPE links receipts to requests both in upload and in search, so the two must stay
     * equal.
     */
    private companion object {
        const val REF_TYPE = "request"
        const val RECEIPT_TYPE = "paymentReceipt"
    }
}
