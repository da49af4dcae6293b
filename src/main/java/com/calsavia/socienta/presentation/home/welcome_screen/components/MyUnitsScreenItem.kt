/*
 * Draws one full-width unit card in the my-units list. Each invocation takes the unit at the given
 * index and wires up three handlers. The details handler does nothing. The download SOA handler
 * records the unit and opens the report dialog through the shared MutableState pair. The pay
 * handler opens the payment screen through the base NavController.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.navigation.NavController

import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.data.remote.responses.UnitResponse
import com.calsavia.socienta.presentation.components.MyUnitListItem

class MyUnitsScreenItem(
    private val items: List<UnitResponse>,
    private val selectedUnitForDownload: MutableState<UnitResponse?>,
    private val showDownloadReportDialog: MutableState<Boolean>,
    private val navBaseController: NavController
) {
    @Composable
    operator fun invoke(p1: LazyItemScope, index: Int) {
        val item = items[index]

        MyUnitListItem(
            unit = item,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(R.dimen.vertical_5dp))
                .padding(horizontal = dimensionResource(R.dimen.vertical_10dp)),
            onClickDetails = EmptyClickAction,
            onClickDownloadSOA = SelectUnitForDownloadAction(selectedUnitForDownload, item, showDownloadReportDialog),
            onClickPay = OpenPaymentAction(item, navBaseController)
        )
    }
}
