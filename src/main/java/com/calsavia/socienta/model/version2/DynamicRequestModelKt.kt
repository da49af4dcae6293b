/*
 * Converts stored request data into other models. toDto copies only the request type, property
 * group, documents, terms flag and pages, so the id, requestId, dates, status, request number and
 * remarks are not carried over. toFileModel turns a request document into a file entry, replacing
 * each null string with an empty one.
 */
@file:JvmName("DynamicRequestModelKt")

package com.calsavia.socienta.model.version2

import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.utils.FileModel

fun DynamicRequestModel.toDto(): DynamicRequestDto {
    return DynamicRequestDto(
        requestType = this.requestType,
        propertyGroupId = this.propertyGroupId,
        documents = this.documents,
        termsAndConditionAccepted = this.termsAndConditionAccepted,
        pages = this.pages
    )
}

fun RequestDocumentV2.toFileModel(): FileModel {
    return FileModel(
        path = url ?: "",
        name = name ?: ""
    ).apply {
        // uploaded is set to true whatever the document's state, even when url was null and path
        // became empty.
        uploaded = true
        document = DocTemplate(
            id = this@toFileModel.documentId ?: "",
            type = this@toFileModel.type ?: "",
            refType = this@toFileModel.refType ?: "",
            refId = this@toFileModel.refId ?: "",
            contentType = this@toFileModel.contentType ?: ""
        )
        // Unlike the strings above, the approval fields are passed through unchanged, nulls
        // included.
        approvalStatus = this@toFileModel.approvalStatus
        approvalHistory = this@toFileModel.approvalHistory
        rejectReason = this@toFileModel.rejectReason
    }
}
