/*
 * Keeps Compose state for a contact's documents, grouped by document type string into three
 * parallel maps: file lists, error messages and settings. It also fetches and uploads those
 * documents. On creation it marks docsResponse as loading and starts a documents request for the
 * stored contact id. initializeDocuments and addContactDocuments each copy the current maps, add
 * entries and assign the copies back, so observers of the outer state see a new value.
 * uploadSingleDocument sends one file as multipart and posts each stage paired with its FileModel.
 */
package com.calsavia.socienta.presentation.home.profile.documents

import android.webkit.MimeTypeMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.remote.responses.toFileModel
import com.calsavia.socienta.data.remote.responses.v2.ContactDocument
import com.calsavia.socienta.data.remote.responses.v2.ContactDocumentsResponse
import com.calsavia.socienta.data.remote.responses.v2.DocumentSettings
import com.calsavia.socienta.data.remote.responses.v2.UploadDocumentResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.data.requests.documents.DocumentsRequests
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.model.documents.DocumentType
import com.calsavia.socienta.model.version2.AssignDocumentsModel
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.PreferenceManager
import com.calsavia.socienta.utils.user_management.ContactManager
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@HiltViewModel
class ProfileContactDocumentsViewModel  @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    val assignDocumentsModel = AssignDocumentsModel()
    /**
     * Each key is a document type; the inner MutableState lets one type's file list change in
     * place without rebuilding the outer map.
     */
    val documentsFieldValues = mutableStateOf<Map<String, MutableState<List<FileModel>>>>(
        mapOf()
    )
    val documentsFieldErrors = mutableStateOf<Map<String, MutableState<String?>>>(mapOf())
    val documentsFieldSettings = mutableStateOf<Map<String, DocumentSettings?>>(mapOf())

    val docsResponse = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()

    /**
     * Only fills keys missing from a map, so a repeated call never overwrites files or errors
     * already held for a type. Without a current contact or contactDocs, the maps are reassigned
     * unchanged. Settings get false and true, the positions addContactDocuments fills with the
     * document's required flag and true.
     */
    fun initializeDocuments() {
        val contact = ContactManager.getCurrentContact()
        val docMap = contact?.contactDocs
        val tempMap = documentsFieldValues.value.toMutableMap()
        val tempMapErr = documentsFieldErrors.value.toMutableMap()
        val tempMapSettings = documentsFieldSettings.value.toMutableMap()
        docMap?.forEach { (key, documents) ->
            val documentType = DocumentType.getDocumentTypeObject(key)
            // Unknown type strings still get an entry, labelled with the raw key, for example "No
            // label - X".
            val label = documentType?.typeName ?: "No label - $key"
            if (!tempMapSettings.containsKey(key))
                tempMapSettings[key] = DocumentSettings(key, label, false, true)
            if (!tempMap.containsKey(key)) {
                tempMap[key] = mutableStateOf(documents.map { it.toFileModel() })
            }
            if (!tempMapErr.containsKey(key)) {
                tempMapErr[key] = mutableStateOf(null)
            }
        }
        documentsFieldValues.value = tempMap
        documentsFieldErrors.value = tempMapErr
        documentsFieldSettings.value = tempMapSettings
    }

    /**
     * Unlike initializeDocuments, this appends to a type's existing list. For example, two
     * documents of type "ID" give first [a], then [a, b]. A null entry, or one without a type, is
     * filed under the empty-string key. Every file is marked uploaded and given a DocTemplate
     * whose url is the link.
     */
    fun addContactDocuments(contactDocuments: ArrayList<ContactDocument?>) {
        val tempMap = documentsFieldValues.value.toMutableMap()
        val tempMapErr = documentsFieldErrors.value.toMutableMap()
        val tempMapSettings = documentsFieldSettings.value.toMutableMap()
        val docMap = contactDocuments
        docMap.forEach { v ->
            val key = v?.documentType ?: ""
            val fileModel = FileModel(v?.link ?: "", v?.name ?: "")
            fileModel.uploaded = true
            fileModel.document = DocTemplate(null, v?.link ?: "", key)
            if (!tempMapSettings.containsKey(key)) {
                tempMapSettings[key] = DocumentSettings(
                    key,
                    "No label ($key)",
                    v?.required ?: false,
                    true
                )
            }
            if (!tempMap.containsKey(key)) {
                tempMap[key] = mutableStateOf(arrayListOf(fileModel))
            } else {
                val existingFilesList = tempMap[key]?.value ?: emptyList()
                val newFilesList = existingFilesList + fileModel
                // Writes the inner state of an existing key, so anything observing only that key's
                // list is notified as well.
                tempMap[key]?.value = newFilesList
            }

            if (!tempMapErr.containsKey(key)) {
                tempMapErr[key] = mutableStateOf(null)
            }
        }

        documentsFieldValues.value = tempMap
        documentsFieldErrors.value = tempMapErr
        documentsFieldSettings.value = tempMapSettings
    }

    /**
     * Runs before the properties declared below it are initialized, so fetchMyDocs may only touch
     * members declared above this block, such as docsResponse.
     */
    init {
        fetchMyDocs()
    }

    val uploadSingleDocument = MutableLiveData<Event<Pair<FileModel, Resource<UploadDocumentResponse?>>>>()
    val myContactDocumentsResponse = MutableLiveData<Event<Resource<ContactDocumentsResponse>>>()

    /**
     * Reads the contact id with an empty default and sets Loading before the request starts, so
     * observers see loading first.
     */
    private fun fetchMyDocs() {
        val contactId: String = PreferenceManager.getInstance()
            .getString("CONTACT_ID", "")
        docsResponse.value = Event(Resource.Loading())
        DocumentsRequests(docsResponse, dataRepository, coroutineContext)
            .updateContactDocs(contactId)
    }

    /**
     * Requires fileModel.document to be set; its url is opened as a local file path and its type
     * picks the upload's document type.
     */
    fun uploadSingleDocument(fileModel: FileModel) {
        launch {
            val doc = fileModel.document!!
            // Every posted value carries the same fileModel, so an observer can match results to
            // the file when several uploads overlap.
            uploadSingleDocument.value = Event(Pair(fileModel, Resource.Loading()))
            LogInstrumentation.i("TAG", "Uploading $doc ... ")
            val file = File(doc.url)
            // Starts from the platform lookup by extension, falling back to octet-stream, and then
            // forces pdf, jpg, jpeg and png regardless of case. For example, "Scan.JPG" always
            // ends up as image/jpeg.
            var mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "application/octet-stream"
            if (file.extension.equals("pdf", ignoreCase = true)) mime = "application/pdf"
            else if (file.extension.equals("jpeg", ignoreCase = true) || file.extension.equals("jpg", ignoreCase = true))
                mime = "image/jpeg"
            else if (file.extension.equals("png", ignoreCase = true)) mime = "image/png"
            val requestFile = file.asRequestBody(mime.toMediaTypeOrNull())
            // Sent under the form field "document" with the file's own name.
            val uploadFile =  MultipartBody.Part.createFormData("document", file.name, requestFile)
            // Rewraps the repository result in a fresh Resource of the same kind, so the pair's
            // second value is what the observer reads.
            when (val response = dataRepository.uploadDocument(doc.type, uploadFile)) {
                is Resource.Success -> {
                    uploadSingleDocument.value = Event(Pair(fileModel, Resource.Success(response.response)))
                }
                is Resource.Loading -> {
                    uploadSingleDocument.value = Event(Pair(fileModel, Resource.Loading()))
                }
                is Resource.DataError -> {
                    uploadSingleDocument.value = Event(Pair(fileModel, Resource.DataError(response.response as ErrorManager)))
                }
                is Resource.Exception -> {
                    uploadSingleDocument.value = Event(Pair(fileModel, Resource.Exception(response.response as String)))
                }
            }
        }
    }
}
