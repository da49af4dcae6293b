/*
 * Renders one row of the recent-requests lazy list as a MyRequestListItem whose click opens that
 * request's details through RecentRequestClickAction. The two callbacks after it are the
 * do-nothing objects, and null is passed in the slot just before the click handler.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.components.MyRequestListItem
import com.calsavia.socienta.presentation.home.my_requests.provider.MyRequestsViewModel.RequestCardV2

internal class RecentRequestItem(
    private val items: List<RequestCardV2>,
    private val screenWidth: Float,
    private val navBaseController: NavController
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        // The row width is 85 percent of screenWidth read as dp, so a screenWidth of 400 gives
        // 340.dp. The number shown is datav1's referenceNumber, or else datav2's requestNumber, or
        // else an empty string.
        MyRequestListItem(
            item.type,
            item.requestBody?.datav1?.referenceNumber ?: item.requestBody?.datav2?.requestNumber
            ?: "",
            item.status,
            Modifier
                .width(screenWidth.dp * 0.85f)
                .padding(top = dimensionResource(id = R.dimen.vertical_5dp))
                .padding(end = dimensionResource(id = R.dimen.vertical_10dp)),
            null,
            RecentRequestClickAction(
                item,
                navBaseController
            ),
            RecentRequestNoOpOne,
            RecentRequestNoOpTwo
        )
    }
}
