/*
 * Pairs a field key with the option chosen for it and flattens both into a Parcel. The option goes
 * behind a presence int, 0 for null and 1 for present, followed by its own fields, and the key
 * string comes last. createFromParcel reads back in that same order.
 */
package com.calsavia.socienta.model.version2

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.calsavia.socienta.data.remote.responses.v2.PageSectionFieldOption

/**
 * As a data class, two values are equal only when both the option and the key are equal.
 */
@StabilityInferred(parameters = 0)
data class FieldSelectValue(
    var selectedOption: PageSectionFieldOption?,
    var fieldKey: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FieldSelectValue> = object : Parcelable.Creator<FieldSelectValue> {
            override fun createFromParcel(source: Parcel): FieldSelectValue {
                return FieldSelectValue(
                    source.readInt().run {
                        // A flag of 0 yields a null option. Otherwise the option's creator reads
                        // its fields inline from this parcel before the key is read.
                        if (this == 0) null
                        else {
                            PageSectionFieldOption.CREATOR.createFromParcel(source)
                        }
                    },
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<FieldSelectValue?> = arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, a null option with key "a" writes the int 0 and then "a". Changing this order
     * without changing createFromParcel to match would misread the key.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if(selectedOption == null) writeInt(0)
        else {
            writeInt(1)
            selectedOption!!.writeToParcel(dest, flags)
        }
        writeString(fieldKey)
    }
}
