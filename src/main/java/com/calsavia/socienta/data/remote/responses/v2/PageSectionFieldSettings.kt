/*
 * Describes one form field's settings (type, key, label, bounds, pattern, required flag and
 * options) and flattens them into a Parcel. writeToParcel and the Parcel constructor must stay in
 * lockstep. The strings go as plain strings, while min, max, required and values each get a
 * presence int before their payload. The options list is written as a count followed by each
 * PageSectionFieldOption written inline, which the constructor reads back through that class's
 * CREATOR.
 */
package com.calsavia.socienta.data.remote.responses.v2

import android.os.Parcel
import android.os.Parcelable

data class PageSectionFieldSettings(var fieldType: String? = null,
                                    var fieldKey: String? = null,
                                    var label: String? = null,
                                    var min: Int? = null,
                                    var max: Int? = null,
                                    var pattern: String? = null,
                                    var required: Boolean? = null,
                                    var values: ArrayList<PageSectionFieldOption>? = null) :
    Parcelable {
    // Nullable values are preceded by a presence flag (0 = null), mirroring writeToParcel
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else {
            // The size is the count written right after the presence flag. For example, two
            // options give the ints 1 and 2, followed by two label/value string pairs.
            val size = parcel.readInt()
            ArrayList<PageSectionFieldOption>(size).apply {
                repeat(size) { add(PageSectionFieldOption.CREATOR.createFromParcel(parcel)) }
            }
        }) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fieldType)
        parcel.writeString(fieldKey)
        parcel.writeString(label)
        if (min == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(min!!)
        }
        if (max == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(max!!)
        }
        parcel.writeString(pattern)
        if (required == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // required is stored as 1 or 0 after its flag, so true writes 1,1 and false writes
            // 1,0.
            parcel.writeInt(if (required!!) 1 else 0)
        }
        if (values == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many options follow, since the options carry no
            // terminator of their own.
            parcel.writeInt(values!!.size)
            for (option in values!!) {
                option.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PageSectionFieldSettings> {
        override fun createFromParcel(parcel: Parcel): PageSectionFieldSettings {
            return PageSectionFieldSettings(parcel)
        }

        override fun newArray(size: Int): Array<PageSectionFieldSettings?> {
            return arrayOfNulls(size)
        }
    }
}
