package com.calsavia.socienta.data.remote.responses

/**
 * A maintenance category with its sub-categories. toString gives the name, which is what the
 * category spinner shows.
 */
data class MaintenanceCategory(
    var id: Int? = null,
    var name: String? = null,
    var subcategories: List<MaintenanceSubcategory>? = null
) {
    override fun toString(): String = name ?: ""
}
