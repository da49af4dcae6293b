/*
 * Pairs a property group id with a nullable enabled flag and parcels both. The flag is written as
 * a presence int followed by its value.
 */
package com.calsavia.socienta.model.version2

import android.os.Parcel
import android.os.Parcelable

data class AvailablePropertyGroup(
    var propertyGroupId: String? = "",
    var enabled: Boolean? = false,
) : Parcelable {

    override fun toString(): String {
        return "propertyGroupId=$propertyGroupId , enabled=$enabled}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(propertyGroupId)
        // Presence flag, then the value
        val enabled = this.enabled
        // Null writes only the 0 marker, so the reader must not read a second int in that case.
        if (enabled == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailablePropertyGroup> {
        override fun createFromParcel(parcel: Parcel): AvailablePropertyGroup {
            return AvailablePropertyGroup(parcel)
        }

        override fun newArray(size: Int): Array<AvailablePropertyGroup?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * For example, the ints 1 then 0 give enabled = false, while a single 0 gives null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )
}
