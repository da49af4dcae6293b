package com.calsavia.socienta.data.remote.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An announcement sent to the customer's communities. body is HTML; dateSent is an ISO date-time
 * that the list screen rewrites in place for display.
 */
@Parcelize
data class AnnouncementResponse(
    var id: String? = null,
    var subject: String = "",
    var body: String = "",
    var dateSent: String = "",
    var communityName: String = "",
    var from: String = "",
    var isRead: Boolean = false,
    var imageUrl: String? = null
) : Parcelable
