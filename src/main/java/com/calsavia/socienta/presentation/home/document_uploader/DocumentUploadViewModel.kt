package com.calsavia.socienta.presentation.home.document_uploader

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.model.documents.DocumentType
import com.calsavia.socienta.utils.MyDateFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Drives the document upload form. The date fields, the file field and submit post their
 * DocumentUploadActions to actions; the screen opens the picker or checks the form. The dates a
 * document needs follow its type: identity documents need an issue and an expiry date, a tenancy
 * contract a start and an end date; an expiry or end date may not come before its issue or start
 * date. Dates are as the date fields hold them (dd-MMM-yyyy).
 */
@HiltViewModel
class DocumentUploadViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    val actions = MutableLiveData<Event<DocumentUploadActions>>()

    /** The document of the form (the screen sets it before binding). */
    var document = DocTemplate()

    /** The type of the document, from the screen's arguments; null when none was given. */
    var type: DocumentType? = null

    /**
     * Whether a type needs an issue date (and an expiry date after it). A type not listed is
     * asked for an issue date before its expiry date is picked.
     */
    val issueDateRequiredMap: Map<DocumentType, Boolean> = DocumentType.values().associateWith {
        it == DocumentType.PASSPORT || it == DocumentType.VISA_COPY || it == DocumentType.EMIRATES_ID ||
            it == DocumentType.NATIONAL_ID
    }

    /**
     * Whether a type needs a start date (and an end date after it). A type not listed is asked for
     * a start date before its end date is picked.
     */
    val startDateRequiredMap: Map<DocumentType, Boolean> = DocumentType.values().associateWith {
        it == DocumentType.TENANCY_CONTRACT
    }

    private fun needsIssueDate() = type?.let { issueDateRequiredMap[it] } == true

    private fun needsStartDate() = type?.let { startDateRequiredMap[it] } == true

    /** Whether date is not before since (either blank counts as in order). */
    private fun inOrder(since: String, date: String): Boolean =
        since.isBlank() || date.isBlank() ||
            !MyDateFormatter.getObjFromStr(date).before(MyDateFormatter.getObjFromStr(since))

    fun validIssueDate(): Boolean = !needsIssueDate() || document.issueDate.isNotBlank()

    fun validExpiryDate(): Boolean =
        (!needsIssueDate() || document.expiryDate.isNotBlank()) && inOrder(document.issueDate, document.expiryDate)

    fun validStartDate(): Boolean = !needsStartDate() || document.startDate.isNotBlank()

    fun validEndDate(): Boolean =
        (!needsStartDate() || document.endDate.isNotBlank()) && inOrder(document.startDate, document.endDate)

    fun validRenewalDate(): Boolean = true

    fun isValid(): Boolean =
        validIssueDate() && validExpiryDate() && validStartDate() && validEndDate() && validRenewalDate()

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
