/*
 * Draws one unit card for the home screen's units row. unitItemContent turns the unit list, the
 * screen width and two navigation controllers into an item-content lambda. For each index, that
 * lambda builds a HomeLeaseUnitItem and invokes it, which looks up the unit and draws
 * MyUnitListItem with a details button. The nested host controller drives the details action,
 * while the base controller is handed, together with the unit, to the pay action.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.data.remote.responses.UnitResponse
import com.calsavia.socienta.presentation.components.MyUnitListItem

class HomeLeaseUnitItem(
    private val items: List<UnitResponse>,
    private val screenWidth: Float,
    private val navHostController: NavHostController,
    private val navBaseController: NavController
) {
    @Composable
    operator fun invoke(p1: LazyItemScope, index: Int) {
        // Indexes straight into items, so the row's item count must not exceed items.size or this
        // throws.
        val item = items[index]
        MyUnitListItem(
            unit = item,
            modifier = Modifier
                .width((screenWidth * 0.85f).dp)
                .padding(top = dimensionResource(R.dimen.vertical_5dp))
                .padding(bottom = dimensionResource(R.dimen.vertical_10dp)),
            hasDetailsButton = true,
            onClickDetails = MyUnitsNavigateAction(navHostController),
            onClickDownloadSOA = MyUnitsEmptyAction,
            onClickPay = MyUnitsPaymentAction(item, navBaseController)
        )
    }
}

/**
 * The home's units row item content: the card of the unit at each index, 85% of the screen width
 * wide.
 */
fun unitItemContent(
    items: List<UnitResponse>,
    screenWidth: Dp,
    navHostController: NavHostController,
    navBaseController: NavController
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    HomeLeaseUnitItem(items, screenWidth.value, navHostController, navBaseController)(this, index)
}
