/*
 * Holds a request type and the property groups it applies to. The group list is parcelled as a
 * presence marker, then a count, then each group in its own parcel layout.
 */
package com.calsavia.socienta.model.version2

import android.os.Parcel
import android.os.Parcelable

data class AvailableRequest(
    var requestType: String? = "",
    var availablePropertyGroups: ArrayList<AvailablePropertyGroup>? = arrayListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestType)
        // Presence flag, then size and each group
        val availablePropertyGroups = this.availablePropertyGroups
        // A null list writes only 0, while an empty list writes 1 then a size of 0, so null and
        // empty stay distinct after a round trip.
        if (availablePropertyGroups == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(availablePropertyGroups.size)
        for (group in availablePropertyGroups) {
            group.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailableRequest> {
        override fun createFromParcel(parcel: Parcel): AvailableRequest {
            return AvailableRequest(parcel)
        }

        override fun newArray(size: Int): Array<AvailableRequest?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The size is read before the groups, matching the write order. For example, 1, then
            // 2, then two groups gives a two-element list.
            val size = parcel.readInt()
            ArrayList<AvailablePropertyGroup>(size).apply {
                repeat(size) { add(AvailablePropertyGroup.CREATOR.createFromParcel(parcel)) }
            }
        }
    )
}
