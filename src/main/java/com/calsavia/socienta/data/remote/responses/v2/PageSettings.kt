package com.calsavia.socienta.data.remote.responses.v2

/**
 * One page (step) of a dynamic request form.
 */
data class PageSettings(
    var pageId: String? = null,
    var sections: ArrayList<PageSectionSettings>? = null
)
