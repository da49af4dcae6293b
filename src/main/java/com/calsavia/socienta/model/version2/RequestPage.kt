/*
 * Models a page as an id plus an ordered list of sections, and parcels it as pageId, then the
 * section count, then each section in list order. createFromParcel mirrors that order and hands
 * each section to RequestPageSection.CREATOR.
 */
package com.calsavia.socienta.model.version2

import android.os.Parcel
import android.os.Parcelable

data class RequestPage(
    var pageId: String?,
    var sections: ArrayList<RequestPageSection> = ArrayList()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pageId)
        // No presence flag is written because sections is non-null, so an empty page writes 0 and
        // reads back an empty list.
        dest.writeInt(sections.size)
        sections.forEach { section ->
            section.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RequestPage> {
        override fun createFromParcel(parcel: Parcel): RequestPage {
            val pageId = parcel.readString()
            val size = parcel.readInt()
            // The lambda parameter named section is the whole list being filled, not a single
            // section.
            val sections: ArrayList<RequestPageSection> = ArrayList<RequestPageSection>(size).also { section ->
                repeat(size) {
                    section.add(RequestPageSection.CREATOR.createFromParcel(parcel))
                }
            }
            return RequestPage(pageId, sections)
        }

        override fun newArray(size: Int): Array<RequestPage?> {
            return arrayOfNulls<RequestPage>(size)
        }
    }
}
