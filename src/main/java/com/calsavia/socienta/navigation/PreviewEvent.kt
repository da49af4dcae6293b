package com.calsavia.socienta.navigation

import com.calsavia.socienta.data.remote.responses.EventsCalenderResponse
import com.calsavia.socienta.utils.nav_type.EventCalenderConverter

data object PreviewEvent : Screen(route = "preview_event") {
    /**
     * Builds the route with the event, converted by EventCalenderConverter, as the event query
     * argument.
     */
    fun passEvent(eventsCalenderResponse: EventsCalenderResponse): String {
        val converter = EventCalenderConverter()
        return "$route?event=${converter.fromObject(eventsCalenderResponse)}"
    }
}
