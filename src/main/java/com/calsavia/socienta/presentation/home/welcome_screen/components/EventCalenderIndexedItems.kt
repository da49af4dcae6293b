/*
 * Maps a list index to the content type of the event at that index; an index outside the list
 * throws.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import com.calsavia.socienta.data.remote.responses.EventsCalenderResponse

internal class EventCalenderIndexedItems(
    private val contentType: (Any?) -> Any?,
    private val eventCalenders: List<EventsCalenderResponse>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(eventCalenders[index])
    }
}
