/*
 * Draws one announcement card for a lazy row. The class takes the announcement at the given index
 * and shows its subject and body. announcementItemContent wraps the class as the item lambda that
 * a lazy list items call expects, and passes the screen width to it as a plain float of dp.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calsavia.socienta.data.remote.responses.AnnouncementResponse
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.components.AnnouncementListItem

internal class AnnouncementsItemContent(
    private val announcements: List<AnnouncementResponse>,
    private val screenWidth: Float
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside the list throws IndexOutOfBoundsException.
        val announcement = announcements[index]
        // The width is 85% of screenWidth, so a 400 dp screen gives a 340 dp card; the paddings
        // that follow are applied inside that width.
        AnnouncementListItem(
            modifier = Modifier
                .width((screenWidth * 0.85f).dp)
                .padding(top = dimensionResource(id = R.dimen.vertical_5dp))
                .padding(
                    end = dimensionResource(id = R.dimen.vertical_10dp)
                ),
            title = announcement.subject,
            body = announcement.body,
            onReadMoreClick = {
            }
        )
    }
}

/**
 * The announcements row's item content: the card of the announcement at each index, 85% of the
 * screen width wide.
 */
internal fun announcementItemContent(
    announcements: List<AnnouncementResponse>,
    screenWidth: Dp
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    AnnouncementsItemContent(announcements, screenWidth.value)(this, index)
}
