/*
 * Wraps a single nullable unit id so it can travel in a Parcel. The Parcel constructor reads back
 * the one string that writeToParcel writes.
 */
package com.calsavia.socienta.data.remote.responses.v2

import android.os.Parcel
import android.os.Parcelable

data class OnlySpecificUnit(
    var unitId: String? = null
) : Parcelable {
    /**
     * A null unitId round-trips as null because it goes through writeString and readString with no
     * presence flag.
     */
    constructor(parcel: Parcel) : this(parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unitId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnlySpecificUnit> {
        override fun createFromParcel(parcel: Parcel): OnlySpecificUnit {
            return OnlySpecificUnit(parcel)
        }

        override fun newArray(size: Int): Array<OnlySpecificUnit?> {
            return arrayOfNulls(size)
        }
    }
}
