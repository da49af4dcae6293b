/*
 * Starts a documents request for the current contact by handing this view model's docsResponse
 * LiveData, its repository and its coroutine context to DocumentsRequests, which gets the contact
 * id read from preferences.
 */
package com.calsavia.socienta.presentation.home.welcome_screen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.MyUnitsResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.data.requests.documents.DocumentsRequests
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.utils.PreferenceManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * The injected coroutine context serves as this scope's context and is the same one handed to
 * DocumentsRequests.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    @Inject
    lateinit var gson: Gson

    private val response = MutableLiveData<Event<Resource<ArrayList<MyUnitsResponse>>>>()
    private val docsResponse = MutableLiveData<Event<Resource<ArrayList<UploadFileResponse>>>>()

    fun fetchMyDocs() {
        // The id is read on every call, so an id saved after the view model was built is still
        // picked up.
        val id = PreferenceManager.getInstance().getString("CONTACT_ID", "")
        DocumentsRequests(docsResponse, dataRepository, coroutineContext).updateContactDocs(id)
    }
}
