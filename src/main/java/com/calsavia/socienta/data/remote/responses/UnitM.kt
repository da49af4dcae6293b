package com.calsavia.socienta.data.remote.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The unit a request is for.
 */
@Parcelize
data class UnitM(
    var id: String? = null
) : Parcelable
