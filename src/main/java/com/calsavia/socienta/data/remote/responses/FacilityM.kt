package com.calsavia.socienta.data.remote.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The facility (e.g. a service elevator) a request books.
 */
@Parcelize
data class FacilityM(
    var id: String? = null
) : Parcelable
