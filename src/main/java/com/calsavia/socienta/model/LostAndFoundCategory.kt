package com.calsavia.socienta.model

/**
 * A category of lost and found items (server list).
 */
class LostAndFoundCategory(
    val id: String? = null,
    val name: String? = null
) {
    /** The drop-down shows the name. */
    override fun toString(): String = name ?: ""
}
