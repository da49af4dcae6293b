package com.calsavia.socienta.data.remote.responses

/**
 * Number of unread notifications shown on the home top bar.
 */
data class NotificationCountResponse(
    val count: Int? = null
)
