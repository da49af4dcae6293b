package com.calsavia.socienta.presentation.home.move_in

import android.webkit.MimeTypeMap
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.MyUnitsResponse
import com.calsavia.socienta.data.remote.responses.PropertiesResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.data.requests.MyUnitsRequests
import com.calsavia.socienta.model.RequestStatus
import com.calsavia.socienta.model.Unit
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.PreferenceManager
import com.calsavia.socienta.utils.user_management.ContactManager
import com.google.gson.JsonObject
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

// What the classic request forms (move in, work permit, access card, remote barrier, unit viewing,
// become landlord / tenant, move out) share in their view models: the signed-in contact's single
// property and unit, the request's JSON as the server takes it, and the upload of its new files.

/** What a request's files are attached to. */
internal const val REQUEST_REF_TYPE = "request"

/** The contact's units (ContactManager's current contact, as MyUnitsRequests loaded them). */
private val myUnits: List<MyUnitsResponse.MyUnitsDetailsResponse>
    get() = ContactManager.currentContact?.myUnits?.values?.toList().orEmpty()

/**
 * The one property (building) the contact's units are in, with its community; null when they are
 * in several or there are none.
 */
internal fun mySingleProperty(): PropertiesResponse? {
    val unit = myUnits.distinctBy { it.building }.singleOrNull() ?: return null
    val community = MyUnitsRequests.communitiesMap[unit.community]
    return PropertiesResponse(
        id = unit.building ?: "",
        name = community?.name ?: unit.communityName ?: "",
        subCommunityName = unit.communityName ?: community?.name,
        communityM = community?.communityVM
    )
}

/** The contact's only unit in the building of the community, or null when there are others or none. */
internal fun mySingleUnit(communityId: String, buildingId: String): Unit? {
    val unit = myUnits.filter { it.community == communityId && it.building == buildingId }.singleOrNull()
        ?: return null
    return Unit(
        id = unit.id ?: "", number = unit.name ?: "", name = unit.name ?: "",
        building = unit.building ?: "", communityName = unit.communityName ?: "",
        communityId = unit.community, isLandLord = unit.isLandLord, isLeasing = unit.isLeasing
    )
}

/**
 * A classic request as the server takes it (RequestResponse's fields): its id, type, status new,
 * the signed-in contact, the community's client, where it is, and its type-specific details.
 */
internal fun requestJson(
    id: String,
    type: String,
    community: String,
    unit: String?,
    details: JsonObject,
    building: com.google.gson.JsonElement? = null
): JsonObject = JsonObject().apply {
    addProperty("id", id)
    addProperty("type", type)
    addProperty("status", RequestStatus.NEW.status)
    addProperty("contact", PreferenceManager.getInstance().getString("CONTACT_ID", ""))
    addProperty("client", ContactManager.getCurrentContact()?.myCommunities?.get(community)?.clientId ?: "")
    addProperty("community", community)
    addProperty("unit", unit)
    building?.let { add("buildingM", it) }
    add("requestDetails", details)
}

/**
 * Uploads the files not uploaded yet, one call per document type, attached to (refType, refId);
 * each file then counts as uploaded, with its server id. Answers every file uploaded, or the first
 * failure.
 */
internal suspend fun DataRepository.uploadNewFiles(
    files: Map<String, List<FileModel>>,
    refId: String,
    refType: String = REQUEST_REF_TYPE
): Resource<ArrayList<UploadFileResponse>> {
    val uploaded = ArrayList<UploadFileResponse>()
    for ((type, list) in files) {
        val local = list.filter { !it.uploaded }
        if (local.isEmpty()) continue
        val result = uploadFile(local.map { filePart(it) }, uploadFields(type, refType, refId))
        if (result !is Resource.Success) return result
        result.response.orEmpty().zip(local).forEach { (answer, file) ->
            file.uploaded = true
            file.uuid = answer.id ?: file.uuid
        }
        uploaded += result.response.orEmpty()
    }
    return Resource.Success(uploaded)
}

private fun filePart(file: FileModel): MultipartBody.Part {
    val local = File(file.url)
    val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(local.extension.lowercase())
        ?: "application/octet-stream"
    return MultipartBody.Part.createFormData("files", file.name.ifBlank { local.name }, local.asRequestBody(mime.toMediaTypeOrNull()))
}

private fun uploadFields(type: String, refType: String, refId: String): HashMap<String, RequestBody> = hashMapOf(
    "type" to type.toRequestBody(),
    "refType" to refType.toRequestBody(),
    "refId" to refId.toRequestBody(),
    "contact" to PreferenceManager.getInstance().getString("CONTACT_ID", "").toRequestBody()
)

/** A failed result handed on as a result of another type (its error or message kept). */
internal fun <T> Resource<*>.failure(): Resource<T> =
    if (this is Resource.DataError) Resource.DataError(response) else Resource.Exception(response.toString())
