/*
 * Builds the event-preview route by serializing a calendar event with its converter and
 * URL-encoding the result as the event query argument.
 */
package com.calsavia.socienta.navigation

import android.net.Uri
import com.calsavia.socienta.data.remote.responses.EventsCalenderResponse
import com.calsavia.socienta.utils.nav_type.EventCalenderConverter

data object PreviewEvent : ParentScreen(route = "preview_event") {
    fun passEvent(eventsCalenderResponse: EventsCalenderResponse): String {
        val converter = EventCalenderConverter()
        return "$route?event=${Uri.encode(converter.fromObject(eventsCalenderResponse))}"
    }
}
