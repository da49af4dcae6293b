/*
 * Holds one label/value option and makes it Parcelable. PageSectionFieldSettings writes a list of
 * these inline by calling writeToParcel directly, and reads them back through CREATOR.
 */
package com.calsavia.socienta.data.remote.responses.v2

import android.os.Parcel
import android.os.Parcelable

data class PageSectionFieldOption(var label:String?=null,
                                  var value: String?=null):Parcelable {

    /**
     * Reads label and then value, the same order writeToParcel uses, and either may come back
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PageSectionFieldOption> {
        override fun createFromParcel(parcel: Parcel): PageSectionFieldOption {
            return PageSectionFieldOption(parcel)
        }

        override fun newArray(size: Int): Array<PageSectionFieldOption?> {
            return arrayOfNulls(size)
        }
    }
}
