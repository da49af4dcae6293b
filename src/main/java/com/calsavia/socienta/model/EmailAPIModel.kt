/*
 * One e-mail address of a contact, parcelable, with its default flag.
 */
package com.calsavia.socienta.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmailAPIModel(
    val email: String,
    val isDefault: Boolean
) : Parcelable
