/*
 * Turns a list index into a content type by passing items[index] to contentType, and this list
 * holds no null entries.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import com.calsavia.socienta.presentation.home.my_requests.provider.MyRequestsViewModel.RequestCardV2

internal class RecentItemsContentTypeLookup(
    private val contentType: (RequestCardV2) -> Any?,
    private val items: List<RequestCardV2>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
