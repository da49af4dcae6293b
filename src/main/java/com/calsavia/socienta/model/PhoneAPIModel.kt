/*
 * Holds one phone entry with optional default and WhatsApp flags, and flattens it into a Parcel so
 * it can pass between Android components. createFromParcel must read the values in exactly the
 * order writeToParcel writes them.
 */
package com.calsavia.socienta.model

import android.os.Parcel
import android.os.Parcelable

data class PhoneAPIModel(
    val number: String?,
    var isDefault: Boolean?,
    val isWhatsapp: Boolean?
): Parcelable {
    var phoneType:String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        // A null Boolean is written as a single 0. A non-null one is written as 1 followed by its
        // value, so false becomes 1,0 and true becomes 1,1.
        if (isDefault==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDefault == true) 1 else 0)
        }
        if(isWhatsapp==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(isWhatsapp == true) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneAPIModel> {
        override fun createFromParcel(parcel: Parcel): PhoneAPIModel {
            // Each nullable Boolean is a presence flag followed by the value
            return PhoneAPIModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            )
        }

        override fun newArray(size: Int): Array<PhoneAPIModel?> {
            return arrayOfNulls(size)
        }
    }
}
