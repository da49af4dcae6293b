/*
 * Same delegation as the first variant: it reads the units State once and hands it, with both
 * target lists and the view model, to setOwnedAndRentedUnits.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.calsavia.socienta.data.remote.responses.UnitResponse
import com.calsavia.socienta.presentation.home.welcome_screen.provider.MyContactUnitsViewModel

internal suspend fun syncOwnedAndRentedUnitsSecond(
    myUnitsList: State<List<UnitResponse>>,
    ownedUnits: SnapshotStateList<UnitResponse>,
    rentedUnits: SnapshotStateList<UnitResponse>,
    contactUnitsViewModel: MyContactUnitsViewModel,
) {
    // The two SnapshotStateList targets are passed through as they are, so whatever
    // setOwnedAndRentedUnits writes to them reaches their snapshot observers.
    setOwnedAndRentedUnits(
        myUnitsList = myUnitsList.value,
        ownedUnits = ownedUnits,
        rentedUnits = rentedUnits,
        viewModel = contactUnitsViewModel
    )
}
