package com.calsavia.socienta.data.remote.responses

/**
 * A maintenance sub-category; toString gives the name shown in the spinner.
 */
data class MaintenanceSubcategory(
    var id: Int? = null,
    var name: String? = null
) {
    override fun toString(): String = name ?: ""
}
