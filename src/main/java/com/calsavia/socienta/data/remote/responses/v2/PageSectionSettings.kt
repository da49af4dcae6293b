package com.calsavia.socienta.data.remote.responses.v2

/**
 * One section of a form page with its fields.
 */
data class PageSectionSettings(
    var sectionId: String? = null,
    var fields: ArrayList<PageSectionFieldSettings>? = null
)
