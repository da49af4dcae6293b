/*
 * Stores a dynamic request as a Room table row and flattens it into an Android Parcel so it can be
 * passed between components. writeToParcel and CREATOR.createFromParcel work as a pair, so the
 * reader must consume values in exactly the order the writer produces them: the id, five strings,
 * the documents list, the terms flag, the pages list, then three strings. The nullable lists and
 * the nullable Boolean are each preceded by a presence int, 0 for null and 1 for present. Lists
 * then carry a size followed by each element's own parcel form.
 */
package com.calsavia.socienta.model.version2

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "dynamic_request")
@StabilityInferred(parameters = 0)
class DynamicRequestModel(
    @PrimaryKey(autoGenerate = true)
    var id : Int = 0,
    var requestId: String? = null,
    var requestType: String? = null,
    var propertyGroupId: String? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var documents: ArrayList<RequestDocumentV2>? = ArrayList(),
    var termsAndConditionAccepted: Boolean? = null,
    var pages: ArrayList<RequestPage>? = ArrayList(),
    var status: String? = null,
    var requestNumber: String? = null,
    var adminRemarks: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicRequestModel> = object : Parcelable.Creator<DynamicRequestModel> {
            override fun createFromParcel(source: Parcel): DynamicRequestModel {
                return DynamicRequestModel(
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt().run {
                        // A flag of 0 restores null. An empty list was written as flag 1 and size
                        // 0, so it comes back as an empty list, not null.
                        if (this == 0) null
                        else {
                            source.readInt().let { size ->
                                ArrayList<RequestDocumentV2>(size).apply {
                                    repeat(size) {
                                        // Each element's creator reads its own fields from the
                                        // shared parcel, leaving the position at the start of the
                                        // next element.
                                        add(RequestDocumentV2.CREATOR.createFromParcel(source))
                                    }
                                }
                            }
                        }
                    },
                    source.readInt().run {
                        // The Boolean uses two ints, a presence flag then the value: false is read
                        // from 1,0, and null from a lone 0.
                        if (this == 0) null
                        else source.readInt() != 0
                    },
                    source.readInt().run {
                        if (this == 0) null
                        else {
                            source.readInt().let { size ->
                                ArrayList<RequestPage>(size).apply {
                                    repeat(size) {
                                        add(RequestPage.CREATOR.createFromParcel(source))
                                    }
                                }
                            }
                        }
                    },
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<DynamicRequestModel?> = arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here must line up with a read in createFromParcel. A field added on only one side
     * shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(requestId)
        writeString(requestType)
        writeString(propertyGroupId)
        writeString(startDate)
        writeString(endDate)
        if(documents == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            // The size is written before the elements so the reader knows how many elements to
            // pull before moving on to the terms flag.
            writeInt(documents!!.size)
            documents!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (termsAndConditionAccepted == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(if(termsAndConditionAccepted!!) 1 else 0)
        }
        if(pages == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(pages!!.size)
            pages!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // These three strings are read last, into status, requestNumber and adminRemarks, in this
        // same order.
        writeString(status)
        writeString(requestNumber)
        writeString(adminRemarks)
    }
}
