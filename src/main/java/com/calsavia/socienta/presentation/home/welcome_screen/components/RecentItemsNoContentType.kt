/*
 * Content-type function for recent request cards that ignores the card, accepts null, and always
 * returns null.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import com.calsavia.socienta.presentation.home.my_requests.provider.MyRequestsViewModel.RequestCardV2

internal object RecentItemsNoContentType : (RequestCardV2?) -> Nothing? {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: RequestCardV2?) = null
}
