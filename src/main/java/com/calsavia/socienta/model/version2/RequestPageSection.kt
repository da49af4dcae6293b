/*
 * Models a page section as an id plus an ordered list of fields, and parcels it as sectionId, then
 * the field count, then each field in order. createFromParcel reads the same sequence and builds
 * each field through RequestPageSectionField.CREATOR, so the two methods must stay in step.
 */
package com.calsavia.socienta.model.version2

import android.os.Parcel
import android.os.Parcelable

data class RequestPageSection(
    var sectionId: String?,
    var fields: ArrayList<RequestPageSectionField> = ArrayList()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sectionId)
        // Since fields is non-null there is no null flag, and a section with no fields writes 0
        // and reads back an empty list.
        dest.writeInt(fields.size)
        fields.forEach { field ->
            field.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RequestPageSection> {
        override fun createFromParcel(parcel: Parcel): RequestPageSection {
            val sectionId = parcel.readString()
            val size = parcel.readInt()
            // The lambda parameter named field is the list being filled, and it is preallocated to
            // the count that was read.
            val fields: ArrayList<RequestPageSectionField> = ArrayList<RequestPageSectionField>(size).also { field ->
                repeat(size) {
                    field.add(RequestPageSectionField.CREATOR.createFromParcel(parcel))
                }
            }
            return RequestPageSection(sectionId, fields)
        }

        override fun newArray(size: Int): Array<RequestPageSection?> {
            return arrayOfNulls<RequestPageSection>(size)
        }
    }
}
