package com.calsavia.socienta.model

/**
 * A notification of the user as the server lists it. title is the notification kind key (e.g.
 * "request_approved"); the list copies it into type, which picks the icon.
 */
data class Notifications(
    val id: String? = null,
    val title: String? = null,
    var type: String? = null,
    val status: String? = null,
    var requestType: String? = null
)
