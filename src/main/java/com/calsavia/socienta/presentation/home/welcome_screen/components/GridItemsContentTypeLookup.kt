/*
 * Turns a grid index into a content type by passing items[index], which may be null, to
 * contentType.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import com.calsavia.socienta.model.RequestButtonModel

internal class GridItemsContentTypeLookup(
    private val contentType: (RequestButtonModel?) -> Any?,
    private val items: List<RequestButtonModel?>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
