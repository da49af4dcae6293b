/*
 * Maps a lazy-list item index to a content type by applying the given function to the unit at that
 * index.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import com.calsavia.socienta.data.remote.responses.UnitResponse

class ContentTypeLookup(
    private val contentType: (UnitResponse) -> Any?,
    private val items: List<UnitResponse>
): Function1<Int, Any?> {
    override fun invoke(itemIndex: Int): Any? =
        contentType(items[itemIndex])
}
