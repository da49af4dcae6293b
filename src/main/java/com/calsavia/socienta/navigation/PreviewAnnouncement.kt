/*
 * Builds the announcement-preview route by serializing an announcement with its converter and
 * URL-encoding the result as the announcement query argument.
 */
package com.calsavia.socienta.navigation

import android.net.Uri
import com.calsavia.socienta.data.remote.responses.AnnouncementResponse
import com.calsavia.socienta.utils.nav_type.AnnouncementConverter

data object PreviewAnnouncement : ParentScreen(route = "preview_announcement") {
    fun passAnnouncement(announcementResponse: AnnouncementResponse): String {
        return "$route?announcement=${Uri.encode(AnnouncementConverter().fromObject(announcementResponse))}"
    }
}
