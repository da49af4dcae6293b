/*
 * Holds one document attached to a request and flattens it into an Android Parcel one field at a
 * time. createFromParcel reads the fields back in exactly the order writeToParcel writes them, so
 * adding or reordering a field means changing both methods together. The approval history is
 * written as a presence flag, then an item count, then each ApprovalHistoryItem in its own parcel
 * form.
 */
package com.calsavia.socienta.model.version2

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is mutable and nullable, and only documentId has no default, so callers must
 * always pass it, even as null.
 */
data class RequestDocumentV2(
    var documentId: String?,
    var id: String? = null,
    var refId: String? = null,
    var refType: String? = null,
    var url: String? = null,
    var name: String? = null,
    var uploadDate: String? = null,
    var uploadedBy: String? = null,
    var approvalStatus: String? = null,
    var approvalHistory: ArrayList<ApprovalHistoryItem>? = arrayListOf(),
    var rejectReason: String? = null,
    var typeDescription: String? = null,
    var type: String? = null,
    var contentType: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(documentId)
        dest.writeString(id)
        dest.writeString(refId)
        dest.writeString(refType)
        dest.writeString(url)
        dest.writeString(name)
        dest.writeString(uploadDate)
        dest.writeString(uploadedBy)
        dest.writeString(approvalStatus)
        // 0/1 flag marks whether the history list is present
        if (approvalHistory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            approvalHistory?.let {
                // The count tells the reader how many items to read: a two-item list writes 1, 2,
                // then two item records. An empty list writes 1 then 0, so it reads back as an
                // empty list, not null.
                dest.writeInt(it.size)
                it.forEach { it.writeToParcel(dest,flags) }
            }
        }
        // These strings come after the history block, so the reader must consume every history
        // item before it reads rejectReason.
        dest.writeString(rejectReason)
        dest.writeString(typeDescription)
        dest.writeString(type)
        dest.writeString(contentType)
    }

    companion object CREATOR : Parcelable.Creator<RequestDocumentV2> {
        override fun createFromParcel(parcel: Parcel): RequestDocumentV2 {
            val documentId = parcel.readString()
            val id = parcel.readString()
            val refId = parcel.readString()
            val refType = parcel.readString()
            val url = parcel.readString()
            val name = parcel.readString()
            val uploadDate = parcel.readString()
            val uploadedBy = parcel.readString()
            val approvalStatus = parcel.readString()
            // Any nonzero flag is taken to mean a list follows, and 0 gives null, which matches a
            // null history on write.
            val approvalHistory: ArrayList<ApprovalHistoryItem>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<ApprovalHistoryItem>(size).also { list ->
                    repeat(size) {
                        // Each item is read by its own CREATOR from the parcel's current position,
                        // which moves past the item for the next read.
                        list.add(ApprovalHistoryItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val rejectReason = parcel.readString()
            val typeDescription = parcel.readString()
            val type = parcel.readString()
            val contentType = parcel.readString()

            // The arguments are positional and must follow the constructor order, which is also
            // the order in which they were read.
            return RequestDocumentV2(

                documentId, id, refId, refType, url, name, uploadDate, uploadedBy,
                approvalStatus, approvalHistory, rejectReason, typeDescription, type, contentType
            )
        }

        override fun newArray(size: Int): Array<RequestDocumentV2?> {
            return arrayOfNulls<RequestDocumentV2>(size)
        }
    }
}
