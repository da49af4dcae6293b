package com.calsavia.socienta.data.remote.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A building of a community; it comes back as BUILDING_OBJECT through saved state.
 */
@Parcelize
data class BuildingsListResponse(
    var id: String = "",
    var name: String = ""
) : Parcelable
