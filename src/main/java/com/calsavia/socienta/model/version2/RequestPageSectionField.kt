/*
 * Holds one key and an untyped value, and parcels them with writeValue and readValue, which tag
 * the value with its type so it can be rebuilt.
 */
package com.calsavia.socienta.model.version2

import android.os.Parcel
import android.os.Parcelable

data class RequestPageSectionField(
    var fieldKey: String?,
    var value: Any?
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fieldKey)
        // The value must be a type that Parcel.writeValue supports, or the call throws a
        // RuntimeException.
        dest.writeValue(value)
    }

    companion object CREATOR : Parcelable.Creator<RequestPageSectionField> {
        override fun createFromParcel(parcel: Parcel): RequestPageSectionField {
            val fieldKey = parcel.readString()
            // This class loader is used to load Parcelable or Serializable values.
            val value = parcel.readValue(RequestPageSectionField::class.java.classLoader)
            return RequestPageSectionField(fieldKey, value)
        }

        override fun newArray(size: Int): Array<RequestPageSectionField?> {
            return arrayOfNulls(size)
        }
    }
}
