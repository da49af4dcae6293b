package com.calsavia.socienta.presentation.home.document_uploader

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Drives the document upload form. The date fields, the file field and submit post their
 * DocumentUploadActions to actions; the screen opens the picker or checks the form.
 */
@HiltViewModel
class DocumentUploadViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    val actions = MutableLiveData<Event<DocumentUploadActions>>()

    fun onIssueDateClicked() {
        actions.value = Event(DocumentUploadActions.ISSUE_DATE_CLICKED)
    }

    fun onExpiryDateClicked() {
        actions.value = Event(DocumentUploadActions.EXPIRY_DATE_CLICKED)
    }

    fun onStartDateClicked() {
        actions.value = Event(DocumentUploadActions.START_DATE_CLICKED)
    }

    fun onEndDateClicked() {
        actions.value = Event(DocumentUploadActions.END_DATE_CLICKED)
    }

    fun onRenewalDateClicked() {
        actions.value = Event(DocumentUploadActions.RENEWAL_DATE_CLICKED)
    }

    fun onSubmitClicked() {
        actions.value = Event(DocumentUploadActions.SUBMIT_CLICKED)
    }

    fun onChangeDocClicked() {
        actions.value = Event(DocumentUploadActions.CHANGE_DOC)
    }
}
