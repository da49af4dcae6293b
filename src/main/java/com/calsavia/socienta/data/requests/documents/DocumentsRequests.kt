package com.calsavia.socienta.data.requests.documents

import androidx.lifecycle.MutableLiveData
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.model.documents.DocumentsRefTypes
import com.calsavia.socienta.utils.user_management.ContactManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Loads a contact's own documents and keeps them by document type in contactDocs (the request
 * screens offer them as already uploaded files) and on that contact's ContactInfo. Loading and
 * the outcome are published on liveData, so the injected coroutineContext must dispatch on the
 * main thread.
 */
class DocumentsRequests(
    private val liveData: MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>,
    private val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : CoroutineScope {

    fun updateContactDocs(contactId: String) {
        liveData.value = Event(Resource.Loading())
        launch {
            val result = dataRepository.searchFile(
                DocTemplate(refId = contactId, refType = DocumentsRefTypes.CONTACT.refType)
            )
            if (result is Resource.Success) keep(contactId, result.response ?: arrayListOf())
            liveData.value = Event(result)
        }
    }

    private fun keep(contactId: String, documents: List<UploadFileResponse>) {
        contactDocs.clear()
        documents.forEach { contactDocs.getOrPut(it.type ?: "") { ArrayList() }.add(it) }
        val byType: Map<String, List<UploadFileResponse>> = contactDocs.mapValues { it.value.toList() }
        ContactManager.getAvailableContacts()
            .filter { it.contactResponse?.id == contactId }
            .forEach { it.contactDocs = byType }
    }

    companion object {
        /** The signed-in contact's documents by document type, as last loaded. */
        @get:JvmName("contactDocsByType")
        val contactDocs = HashMap<String, ArrayList<UploadFileResponse>>()

        /** Also read as DocumentsRequests.getContactDocs(). */
        fun getContactDocs(): HashMap<String, ArrayList<UploadFileResponse>> = contactDocs
    }
}
