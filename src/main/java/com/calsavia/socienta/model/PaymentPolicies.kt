/*
 * Immutable holder for five nullable policy strings, parceled as five strings in a fixed order and
 * rebuilt from them positionally.
 */
package com.calsavia.socienta.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class PaymentPolicies(
    val termsAndConditions: String? = null,
    val privacyPolicy: String? = null,
    val refundPolicy: String? = null,
    val aboutUs: String? = null,
    val contactUs: String? = null
) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel. Swapping the first two
     * writes, for example, would put the privacy text into termsAndConditions on the reading side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(termsAndConditions)
        dest.writeString(privacyPolicy)
        dest.writeString(refundPolicy)
        dest.writeString(aboutUs)
        dest.writeString(contactUs)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentPolicies> {
        override fun createFromParcel(parcel: Parcel): PaymentPolicies {
            // Arguments are taken by position, so the first string read becomes
            // termsAndConditions. A null that was written comes back as null.
            return PaymentPolicies(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentPolicies?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentPolicies> = Creator()
    }
}
