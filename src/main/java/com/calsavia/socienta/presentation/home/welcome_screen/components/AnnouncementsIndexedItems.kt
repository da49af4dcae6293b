/*
 * Maps a list index to the content type of the announcement at that index; an index outside the
 * list throws.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import com.calsavia.socienta.data.remote.responses.AnnouncementResponse

internal class AnnouncementsIndexedItems(
    private val contentType: (Any?) -> Any?,
    private val announcements: List<AnnouncementResponse>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(announcements[index])
    }
}
