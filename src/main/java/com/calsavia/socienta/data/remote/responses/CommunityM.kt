package com.calsavia.socienta.data.remote.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The community as a request carries it (sent inside RequestRequest, kept in
 * SerializableRequestResponse and passed between screens as COMMUNITY_OBJECT).
 */
@Parcelize
data class CommunityM(
    var id: String? = null,
    var name: String? = null,
    var client: String? = null,
    var isOA: Boolean? = null,
    var _isPM: Boolean? = null,
    var _isUM: Boolean? = null,
    var arena: String? = null,
    var namearena: String? = null,
    var arename: String? = null,
    var status: String? = null,
    var features: String? = null,
    var settings: CommunitiesResponse.CommunitySettings? = null,
    var movInDisclaimer: String? = null,
    var workPermitDisclaimer: String? = null
) : Parcelable
