package com.calsavia.socienta.presentation.home.document_uploader

/**
 * Taps of the document upload form (the date fields, submit and the file field), passed by
 * DocumentUploadViewModel to the fragment.
 */
enum class DocumentUploadActions {
    ISSUE_DATE_CLICKED,
    EXPIRY_DATE_CLICKED,
    START_DATE_CLICKED,
    END_DATE_CLICKED,
    RENEWAL_DATE_CLICKED,
    SUBMIT_CLICKED,
    CHANGE_DOC
}
