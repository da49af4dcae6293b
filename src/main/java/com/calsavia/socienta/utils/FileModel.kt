package com.calsavia.socienta.utils

import android.os.Parcel
import android.os.Parcelable
import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.model.version2.ApprovalHistoryItem

/**
 * A file picked on the device or attached on the server. url is a local path or URI until the
 * file is uploaded, then its server address; uuid is its id (server id once uploaded) and
 * document the server document it stands for.
 */
class FileModel(path: String, var name: String) : Parcelable {
    var url: String = path
    var uuid: String = ""
    var uploaded: Boolean = false
    var realPath: String? = null
    var fileSize: String? = null
    var document: DocTemplate? = null
    var approvalStatus: String? = null
    var approvalHistory: ArrayList<ApprovalHistoryItem>? = null
    var rejectReason: String? = null

    /** The same flag as uploaded. */
    var isUploaded: Boolean
        get() = uploaded
        @JvmName("setIsUploaded") set(value) {
            uploaded = value
        }

    override fun describeContents(): Int = 0

    /**
     * The order here is the order CREATOR reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(name)
        dest.writeString(uuid)
        dest.writeInt(if (uploaded) 1 else 0)
        dest.writeString(realPath)
        dest.writeString(fileSize)
        dest.writeParcelable(document, flags)
        dest.writeString(approvalStatus)
        dest.writeTypedList(approvalHistory)
        dest.writeString(rejectReason)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileModel> = object : Parcelable.Creator<FileModel> {
            override fun createFromParcel(source: Parcel): FileModel =
                FileModel(source.readString() ?: "", source.readString() ?: "").apply {
                    uuid = source.readString() ?: ""
                    uploaded = source.readInt() != 0
                    realPath = source.readString()
                    fileSize = source.readString()
                    @Suppress("DEPRECATION")
                    document = source.readParcelable(DocTemplate::class.java.classLoader)
                    approvalStatus = source.readString()
                    approvalHistory = source.createTypedArrayList(ApprovalHistoryItem.CREATOR)
                    rejectReason = source.readString()
                }

            override fun newArray(size: Int): Array<FileModel?> = arrayOfNulls(size)
        }
    }
}
