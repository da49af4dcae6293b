/*
 * Holds a lease's community, unit, dates and contract number, and declares Parcelable. Writing
 * puts only the int 1 into the parcel, and reading consumes that int and returns a new instance.
 * As a result, every field of the rebuilt object is null.
 */
package com.calsavia.socienta.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class PaymentPM : Parcelable {
    var community: String? = null
    var communityName: String? = null
    var unit: String? = null
    var leaseId: String? = null
    var unitName: String? = null
    var leaseStart: String? = null
    var leaseEnd: String? = null
    var contractNumber: String? = null
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<PaymentPM> {
        override fun createFromParcel(parcel: Parcel): PaymentPM {
            parcel.readInt()
            return PaymentPM()
        }

        override fun newArray(size: Int): Array<PaymentPM?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentPM> = Creator()
    }
}
