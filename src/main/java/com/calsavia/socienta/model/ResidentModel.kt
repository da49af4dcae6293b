package com.calsavia.socienta.model

import android.os.Parcelable
import com.calsavia.socienta.utils.FileModel
import kotlinx.parcelize.Parcelize

/**
 * A resident or staff member added to a move-in request, with the contact they stand for
 * (granteeContact) and their passport, visa and Emirates ID files.
 */
@Parcelize
data class ResidentModel(
    var id: String = "",
    var fullName: String = "",
    var dateOfBirth: String = "",
    var gender: String = "",
    var nationality: String = "",
    var occupation: String = "",
    var email: String = "",
    var granteeContact: ContactM? = null,
    var passport: ArrayList<FileModel> = arrayListOf(),
    var visa: ArrayList<FileModel> = arrayListOf(),
    var emirateId: ArrayList<FileModel> = arrayListOf()
) : Parcelable
