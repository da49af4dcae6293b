package com.calsavia.socienta.data.remote.responses

/**
 * A client (property manager) the signed-in person has contacts with; the drawer lists them with
 * their icon and switches the current contact by id.
 */
data class ClientInfo(
    val id: String = "",
    val name: String = "",
    val iconUrl: String = ""
)
