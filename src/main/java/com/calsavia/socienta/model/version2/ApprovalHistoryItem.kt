/*
 * Holds one approval history entry as five nullable strings and makes it Parcelable. The parcel
 * constructor and writeToParcel must keep exactly the same field order.
 */
package com.calsavia.socienta.model.version2

import android.os.Parcel
import android.os.Parcelable

data class ApprovalHistoryItem(
    var date: String?,
    var user: String?,
    var remark: String?,
    var status: String?,
    var finalApproval: String?
) :
    Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them: date, user, remark, status,
     * finalApproval.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(user)
        parcel.writeString(remark)
        parcel.writeString(status)
        parcel.writeString(finalApproval)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild single items and arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ApprovalHistoryItem> {
        override fun createFromParcel(parcel: Parcel): ApprovalHistoryItem {
            return ApprovalHistoryItem(parcel)
        }

        override fun newArray(size: Int): Array<ApprovalHistoryItem?> {
            return arrayOfNulls(size)
        }
    }
}
