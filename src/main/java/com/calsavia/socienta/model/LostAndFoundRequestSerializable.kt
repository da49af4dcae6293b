/*
 * Holds a lost-and-found item's fields in nullable properties that setDetails fills by copying
 * from a LostAndFoundItem. It also implements Parcelable, with writeToParcel and the CREATOR
 * exchanging a single int.
 */
package com.calsavia.socienta.model

import android.os.Parcel
import android.os.Parcelable

class LostAndFoundRequestSerializable() : Parcelable  {

    var referenceNumber: String? = null
        private set
    var id: String? = null
    var catName: String? = null
    var communityName: String? = null
    var itemCategory: String? = null
    var community: String? = null
    var type: String? = null
    var details: String? = null
    private var foundDate: String? = null
    var foundLocation: String? = null
    var status: String? = null
    var contact: String? = null
    var otherDetails: String? = null
    /**
     * Never assigned here, so it stays null; setDetails does not touch it or hasComment.
     */
    val unReadCount: Boolean? = null
    private var hasComment: Boolean? = false

    /**
     * Overwrites every copied property, including with null when the source field is null.
     */
    fun setDetails(response: LostAndFoundItem) {
        this.id = response.id
        this.catName = response.catName
        this.communityName = response.communityName
        this.itemCategory = response.itemCategory
        this.community = response.community
        this.type = response.type
        this.details = response.details
        this.foundDate = response.foundDate
        this.foundLocation = response.foundLocation
        this.referenceNumber = response.referenceNumber
        this.status = response.status
        this.contact = response.contact
        this.otherDetails = response.otherDetails
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes exactly one int, which createFromParcel reads back, so the write and read order
        // match.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LostAndFoundRequestSerializable> = object : Parcelable.Creator<LostAndFoundRequestSerializable> {
            override fun createFromParcel(parcel: Parcel): LostAndFoundRequestSerializable {
                parcel.readInt()
                // Returns a new instance with default property values rather than values read from
                // the parcel.
                return LostAndFoundRequestSerializable()
            }

            override fun newArray(size: Int): Array<LostAndFoundRequestSerializable?> {
                return arrayOfNulls(size)
            }
        }

    }
}
