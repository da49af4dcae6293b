/*
 * Draws one event card for a lazy row and wires up its actions. The class takes the event at the
 * given index and sizes the card to 85% of the screen width. One action opens the event's preview
 * on the parent navigation controller, and another asks the welcome screen view model to book a
 * seat. eventItemContent wraps the class as the item lambda that a lazy list items call expects,
 * and passes the screen width to it as a float of dp.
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
import androidx.navigation.NavHostController
import com.calsavia.socienta.data.remote.responses.EventsCalenderResponse
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.navigation.ParentScreen
import com.calsavia.socienta.presentation.components.EventCalenderListItem
import com.calsavia.socienta.presentation.home.welcome_screen.provider.WelcomeScreenViewModel

internal class EventCalenderItemContent(
    private val eventCalenders: List<EventsCalenderResponse>,
    private val screenWidth: Float,
    private val navParentController: NavHostController,
    private val parentViewModel: WelcomeScreenViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside the list throws IndexOutOfBoundsException.
        val eventCalender = eventCalenders[index]
        // The arguments are positional: the third one navigates and the fourth one books, so their
        // order matters. On a 400 dp screen the card is 340 dp wide.
        EventCalenderListItem(
            eventCalender,
            Modifier
                .width((screenWidth * 0.85f).dp)
                .padding(top = dimensionResource(id = R.dimen.vertical_5dp))
                .padding(
                    end = dimensionResource(id = R.dimen.vertical_10dp)
                ),
            {
                navParentController.navigate(
                    ParentScreen.PreviewEvent.passEvent(eventCalender)
                )
            },
            {
                parentViewModel.bookEventCalenderSeat(eventCalender)
            },
            {},
            {},
        )
    }
}

/**
 * The events row's item content: the card of the event at each index, 85% of the screen width
 * wide, which opens the event or books a seat.
 */
internal fun eventItemContent(
    eventCalenders: List<EventsCalenderResponse>,
    screenWidth: Dp,
    navParentController: NavHostController,
    parentViewModel: WelcomeScreenViewModel
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    EventCalenderItemContent(eventCalenders, screenWidth.value, navParentController, parentViewModel)(this, index)
}
