package com.calsavia.socienta.presentation.home.welcome_screen.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.calsavia.socienta.data.remote.responses.UnitResponse
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.components.MyUnitListItem

/**
 * A unit of the my-units tabs: its card across the width, with the statement download and the
 * payment; tapping the card (onUnitSelected) opens its details.
 */
@Composable
fun UnitItem(
    unit: UnitResponse,
    onDownloadClick: () -> Unit,
    onUnitSelected: () -> Unit,
    onPaySoaClick: () -> Unit
) {
    MyUnitListItem(
        unit = unit,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(R.dimen.vertical_5dp))
            .padding(horizontal = dimensionResource(R.dimen.vertical_10dp))
            .clickable(onClick = onUnitSelected),
        onClickDetails = onUnitSelected,
        onClickDownloadSOA = onDownloadClick,
        onClickPay = onPaySoaClick
    )
}
