package com.calsavia.socienta.data.remote.responses

import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.utils.FileModel

/**
 * A stored document (a request attachment or one of the contact's documents): where it is (url),
 * its document type and what it is attached to (refType), and its approval status.
 */
data class UploadFileResponse(
    var id: String? = null,
    var url: String? = null,
    var name: String? = null,
    var type: String? = null,
    var refType: String? = null,
    var status: String? = null,
    var isRequired: Boolean? = null
)

/**
 * The document as an already uploaded file of a document field, keyed by its server id and
 * showing its approval status; null values become empty strings.
 */
fun UploadFileResponse.toFileModel(): FileModel {
    return FileModel(url ?: "", name ?: "").apply {
        uuid = this@toFileModel.id ?: ""
        uploaded = true
        approvalStatus = this@toFileModel.status
        document = DocTemplate(
            id = this@toFileModel.id ?: "",
            url = this@toFileModel.url ?: "",
            type = this@toFileModel.type ?: "",
            refType = this@toFileModel.refType ?: "",
            status = this@toFileModel.status
        )
    }
}
