/*
 * Backs a dynamic request screen by loading request settings and an existing request, uploading
 * and deleting documents, and submitting the request through DataRepository. Each network method
 * launches a coroutine, posts Loading to its LiveData, then maps the repository's Resource onto
 * that same LiveData inside an Event. Upload and delete results are paired with the FileModel that
 * started them, so observers can tell which file changed. Compose state holds per-key document
 * lists, files and settings, while a StateFlow carries a save-draft result that
 * resetSaveDraftState clears.
 */
package com.calsavia.socienta.presentation.home.dynamic_request

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.v2.DocumentSettings
import com.calsavia.socienta.data.remote.responses.v2.RequestResponseV2
import com.calsavia.socienta.data.remote.responses.v2.RequestSettingsResponse
import com.calsavia.socienta.data.remote.responses.v2.SubmitRequestResponse
import com.calsavia.socienta.data.remote.responses.v2.UploadDocumentResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.model.version2.DynamicRequestModel
import com.calsavia.socienta.model.version2.RequestDocumentV2
import com.calsavia.socienta.utils.FileModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlin.Pair
import kotlin.Result
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * As its own CoroutineScope, every launch here runs on the injected coroutineContext; since
 * handlers assign LiveData.value directly, that context has to dispatch on the main thread.
 */
@HiltViewModel
class DynamicRequestViewModel @Inject constructor(
    private val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {
    /**
     * Set by field injection after the constructor runs, so reading it from init would throw
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var gson: Gson

    val sharedDocumentsFieldValues = mutableStateOf(mapOf<String, List<RequestDocumentV2>>())
    /**
     * Each key holds its own MutableState list, so one field's files can change without replacing
     * the outer map; the private setter stops outside code from swapping the holder, though its
     * value stays writable.
     */
    var sharedDocumentsFieldFilesValues =
        mutableStateOf(mapOf<String, MutableState<List<FileModel>>>())
        private set
    var sharedDocumentsFieldSettings = mutableStateOf(mapOf<String, DocumentSettings?>())
        private set

    /**
     * Appends newItem under key. Example: with no "passport" entry, getOrElse yields an empty
     * list, so the key ends with one item; calling again with the same item leaves two, since
     * nothing removes duplicates.
     */
    fun updateRequestDocuments(key: String, newItem: RequestDocumentV2) {
        val updatedMap = sharedDocumentsFieldValues.value.toMutableMap()
        updatedMap[key] = updatedMap.getOrElse(key) { emptyList() } + newItem
        // Assigning a new map instance is what notifies Compose readers; changing the old map in
        // place would not.
        sharedDocumentsFieldValues.value = updatedMap
    }

    /**
     * Seeds the "passport" key with one document before any screen reads the map.
     */
    init {
        updateRequestDocuments("passport", RequestDocumentV2(
            documentId = null,
            id = "123",
            url = "https://files.example/documents/sample-document.png?sig=SAS_SIGNATURE_PLACEHOLDER"
        ))
    }
    //API calls
    val responseRequestSettings = MutableLiveData<Event<Resource<RequestSettingsResponse>>>()
    val responseRequestById = MutableLiveData<Event<Resource<RequestResponseV2>>>()
    /**
     * Pairing each upload outcome with its FileModel lets observers tracking several files match
     * each result to its file.
     */
    val uploadSingleDocument = MutableLiveData<Event<Pair<FileModel,Resource<UploadDocumentResponse>>>>()
    val responseSubmitRequest = MutableLiveData<Event<Resource<SubmitRequestResponse>>>()
    val responseDeleteDocument = MutableLiveData<Event<Pair<FileModel,Resource<com.calsavia.socienta.model.version2.RequestDocumentV2>>>>()
    val uploadResults = MutableLiveData<Map<DocTemplate, Resource<UploadDocumentResponse>>>()

    /**
     * Null means no save-draft result is pending; the read-only view below exposes it to
     * collectors.
     */
    private val _saveDraftMutableLiveData = MutableStateFlow<Result<Long>?>(null)
    val saveDraftMutableLiveData: StateFlow<Result<Long>?> = _saveDraftMutableLiveData


    /**
     * propertyGroupId is passed to getRequestSettings before requestType, the reverse of this
     * method's parameter order.
     */
    fun getAvailableRequests(requestType: String, propertyGroupId: String) {
        launch() {
            // Loading is posted before the call so the screen can show progress while the
            // repository suspends.
            responseRequestSettings.value = Event(Resource.Loading())
            when(val result = dataRepository.getRequestSettings(propertyGroupId, requestType)) {
                is Resource.Success -> {
                    // Rewraps the body in a new Success; the !! throws if a Success arrives with a
                    // null response.
                    responseRequestSettings.value = Event(Resource.Success(result.response!!))
                }
                is Resource.Loading -> {
                    responseRequestSettings.value = Event(Resource.Loading())
                }

                is Resource.DataError -> {
                    responseRequestSettings.value = Event(result)
                }

                is Resource.Exception -> {
                    responseRequestSettings.value = Event(result)
                }
            }
        }
    }

    fun getRequestById(requestId: String) {
        launch {
            responseRequestById.value = Event(Resource.Loading())
            when(val result = dataRepository.getRequestById(requestId)) {
                is Resource.Success -> {
                    responseRequestById.value = Event(Resource.Success(result.response!!))
                }
                is Resource.Loading -> {
                    responseRequestById.value = Event(Resource.Loading())
                }

                is Resource.DataError -> {
                    responseRequestById.value = Event(result)
                }

                is Resource.Exception -> {
                    responseRequestById.value = Event(result)
                }
            }
        }
    }

    fun uploadSingleDocument(fileModel: FileModel) {
        launch() {
            // A FileModel without a document throws here, before any Loading is posted.
            val document = fileModel.document!!
            uploadSingleDocument.value = Event(Pair(fileModel,Resource.Loading()))
            Log.i("DynamicRequestViewModel", "Uploading $document ... ")
            // The document's url is used as a local file path for the upload body.
            val file = File(document.url)
            // The platform extension lookup comes first, falling back to a generic binary type
            // when it has no entry.
            var mimeType =
                android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
                    ?: "application/octet-stream" // Default to binary stream if no match

            // Explicitly handle PDF files
            if (file.extension.equals("pdf", ignoreCase = true)) {
                // These checks override the lookup for the listed extensions regardless of case;
                // for example "Scan.PDF" has extension "PDF", matches ignoreCase, and is sent as
                // application/pdf.
                mimeType = "application/pdf"
            } else if (file.extension.equals("jpeg", ignoreCase = true) || file.extension.equals(
                    "jpg", ignoreCase = true
                )
            ) {
                mimeType = "image/jpeg"
            } else if (file.extension.equals("png", ignoreCase = true)) {
                mimeType = "image/png"
            }

            // toMediaTypeOrNull returns null for an unparseable type string, and the body is then
            // built without a content type.
            val requestBody = file.asRequestBody(mimeType.toMediaTypeOrNull())
            val filePart =
                MultipartBody.Part.createFormData(
                    name = "document",
                    filename = file.name,
                    body = requestBody
                )
            val documentType = document.type
            when (val result = dataRepository.uploadDocument(documentType, filePart)) {
                is Resource.Success -> {
                    uploadSingleDocument.value = Event(Pair(fileModel,Resource.Success(result.response!!)))
                }

                is Resource.Loading -> {
                    uploadSingleDocument.value = Event(Pair(fileModel,Resource.Loading()))
                }

                is Resource.DataError -> {
                    // The casts expect DataError to carry an ErrorManager and Exception a String;
                    // any other payload type throws ClassCastException.
                    uploadSingleDocument.value = Event(Pair(fileModel,Resource.DataError(result.response as ErrorManager)))
                }

                is Resource.Exception -> {
                    uploadSingleDocument.value = Event(Pair(fileModel,Resource.Exception(result.response as String)))
                }
            }
        }

    }

    fun submitRequest(request: DynamicRequestModel) {
        launch() {
            responseSubmitRequest.value = Event(Resource.Loading())
            when(val result = dataRepository.submitRequest(request)) {
                is Resource.Success -> {
                    responseSubmitRequest.value = Event(Resource.Success(result.response!!))
                }

                is Resource.Loading -> {
                    responseSubmitRequest.value = Event(Resource.Loading())
                }

                is Resource.DataError -> {
                    responseSubmitRequest.value = Event(result)
                }

                is Resource.Exception -> {
                    responseSubmitRequest.value = Event(result)
                }
            }
        }
    }

    /**
     * The server-side documentId is passed separately; the FileModel is only echoed back in the
     * pair.
     */
    fun deleteDocument(fileModel: FileModel, documentId: String) {
        launch {
            responseDeleteDocument.value = Event(Pair(fileModel,Resource.Loading()))
            val result = dataRepository.deleteDocument(documentId)
            when(result) {
                is Resource.Success -> {
                    responseDeleteDocument.value = Event(Pair(fileModel,Resource.Success(result.response as RequestDocumentV2)))
                }
                is Resource.Loading -> {
                    responseDeleteDocument.value = Event(Pair(fileModel, Resource.Loading()))
                }
                else -> {
                    // DataError and Exception results reach observers unchanged, still paired with
                    // the FileModel.
                    responseDeleteDocument.value = Event(Pair(fileModel,result))
                }
            }
        }
    }

    /**
     * Resets the flow to null so collectors see no pending result, for example after one
     * save-draft outcome has been handled.
     */
    fun resetSaveDraftState() {
        _saveDraftMutableLiveData.value = null
    }

    companion object

}
