/*
 * Click handler that stores a unit for statement download and shows the report dialog.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import androidx.compose.runtime.MutableState

import com.calsavia.socienta.data.remote.responses.UnitResponse

internal class SelectUnitForDownloadAction(
    private val selectedUnitForDownload: MutableState<UnitResponse?>,
    private val unit: UnitResponse,
    private val showDownloadReportDialog: MutableState<Boolean>
): Function0<Unit> {
    override fun invoke() {
        // The selection is written before the flag, so any reader of the flag finds the unit
        // already set.
        selectedUnitForDownload.value = unit
        showDownloadReportDialog.value = true
    }
}
