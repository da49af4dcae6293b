package com.calsavia.socienta.data.remote.responses.v2

import com.calsavia.socienta.data.remote.responses.TermsByCommunitiesResponse

/**
 * The form of a dynamic request type for one property group: its pages, the documents it needs,
 * its terms (HTML body), the unit settings and the real-estate facilities it offers. The shape of
 * a facility entry is not known to the app, so they are kept as Gson parsed them.
 */
data class RequestSettingsResponse(
    var pages: ArrayList<PageSettings>? = null,
    var documents: ArrayList<DocumentSettings>? = null,
    var termsAndConditions: TermsByCommunitiesResponse? = null,
    var unitSettings: ArrayList<UnitSetting>? = null,
    var realStateFacilities: ArrayList<Any>? = null
)
