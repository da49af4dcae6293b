/*
 * Holds merchant credentials and SHA settings as five strings. It can be passed either through a
 * Parcel or by Java serialization. Every field defaults to an empty string but may still be null.
 */
package com.calsavia.socienta.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class PaymentProcessingDefinition(
    val merchantIdentifier: String? = "",
    val accessCode: String? = "",
    val shaType: String? = "",
    val shaRequestPhrase: String? = "",
    val shaResponsePhrase: String? = ""
) : Parcelable, Serializable {

    /**
     * This order must stay the same as the positional reads in createFromParcel, or values land in
     * the wrong fields. For example, swapping the first two writes would put the access code into
     * merchantIdentifier on the reading side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(merchantIdentifier)
        dest.writeString(accessCode)
        dest.writeString(shaType)
        dest.writeString(shaRequestPhrase)
        dest.writeString(shaResponsePhrase)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentProcessingDefinition> {
        override fun createFromParcel(parcel: Parcel): PaymentProcessingDefinition {
            // Each readString fills the next constructor parameter in order. A field written as
            // null comes back null rather than taking its empty-string default, because the
            // argument is passed explicitly.
            return PaymentProcessingDefinition(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentProcessingDefinition?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentProcessingDefinition> = Creator()
    }
}
