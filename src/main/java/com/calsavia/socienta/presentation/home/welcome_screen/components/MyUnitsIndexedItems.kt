/*
 * Maps a list index to the content type of the unit at that index; an index outside the list
 * throws.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import com.calsavia.socienta.data.remote.responses.UnitResponse

internal class MyUnitsIndexedItems(
    private val contentType: (Any?) -> Any?,
    private val unitResponses: List<UnitResponse>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(unitResponses[index])
    }
}
