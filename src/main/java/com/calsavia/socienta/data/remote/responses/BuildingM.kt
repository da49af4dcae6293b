package com.calsavia.socienta.data.remote.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The building a request is for, copied field by field from the chosen PropertiesResponse.
 */
@Parcelize
data class BuildingM(
    var id: String? = null,
    var oldId: String? = null,
    var migrateFrom: String? = null,
    var name: String? = null,
    var arabicName: String? = null,
    var subCommunityName: String? = null,
    var floors: String? = null,
    var certificationOfOccupationOn: String? = null,
    var address: String? = null,
    var warningMessage: String? = null,
    var area: String? = null,
    var snagreportProjectId: String? = null
) : Parcelable
