package com.calsavia.socienta.data.remote.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A property (building / sub-community) the user can pick; the pick goes back to the previous
 * screen through its saved state (COMMUNITY_OBJECT, BUILDING_OBJECT, PROPERTY_GROUP_OBJECT), so
 * it is Parcelable. communityM is the community it belongs to.
 */
@Parcelize
data class PropertiesResponse(
    var id: String = "",
    var oldId: String? = null,
    var migrateFrom: String? = null,
    var name: String = "",
    var arabicName: String? = null,
    var subCommunityName: String? = null,
    var floors: String? = null,
    var certificationOfOccupationOn: String? = null,
    var address: String? = null,
    var warningMessage: String? = null,
    var area: String? = null,
    var snagreportProjectId: String? = null,
    var communityM: CommunitiesResponse? = null,
    var community_name: String? = null,
    var clientName: String? = null,
    var movInDisclaimer: String? = null,
    var workPermitDisclaimer: String? = null
) : Parcelable
