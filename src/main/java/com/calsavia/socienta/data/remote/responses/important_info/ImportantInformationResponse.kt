/*
 * Carries a community's important-information text between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same three strings in the same order, and
 * CREATOR is how the platform rebuilds the object.
 */
package com.calsavia.socienta.data.remote.responses.important_info

import android.os.Parcel
import android.os.Parcelable

data class ImportantInformationResponse(val community: String?,
                                        val details: String?,
                                        var communityName:String=""):
    Parcelable {
    companion object CREATOR : Parcelable.Creator<ImportantInformationResponse> {
        override fun createFromParcel(parcel: Parcel): ImportantInformationResponse {
            return ImportantInformationResponse(parcel)
        }

        override fun newArray(size: Int): Array<ImportantInformationResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. The !! on communityName holds
     * because that field is non-null and so is never written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(community)
        parcel.writeString(details)
        parcel.writeString(communityName)

    }

    override fun describeContents(): Int {
        return 0
    }
}
