/*
 * Holds a payment's community, unit, landlord, amount, policies and processing settings, and
 * declares Parcelable. Its parcel form is only the int 1, with none of the fields.
 * createFromParcel reads that int and returns a new instance, so a copy rebuilt from a Parcel has
 * every field at its default.
 */
package com.calsavia.socienta.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class PaymentAO : Parcelable {
    var community: String? = null
    var communityName: String? = null
    var landlord: String? = null
    var unit: String? = null
    var unitName: String? = null
    /**
     * amount starts at 0.0 rather than null, unlike the other fields.
     */
    var amount: Double? = 0.0
    var amazonPaymentServicesURLs: AmazonPaymentServicesURLs? = null
    var paymentProcessing: PaymentProcessing? = null
    var paymentPolicies: PaymentPolicies? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeInt(1)
    }

    /**
     * Reads and discards the one int writeToParcel wrote, keeping the parcel position in step for
     * whatever is read next.
     */
    class Creator : Parcelable.Creator<PaymentAO> {
        override fun createFromParcel(parcel: Parcel): PaymentAO {
            parcel.readInt()
            return PaymentAO()
        }

        override fun newArray(size: Int): Array<PaymentAO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentAO> = Creator()
    }
}
