/*
 * Shows a custom snackbar inside SnackbarHost. The content draws from the shared snackBarData
 * holder rather than from the host's own snackbar data.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.calsavia.socienta.utils.CustomSnackBar
import com.calsavia.socienta.utils.CustomSnackBarCompose

//---------------------------------------------------------------------------------
class SnackbarHostSlot(
    private val snackBarHostState: SnackbarHostState,
    private val snackBarData: MutableState<CustomSnackBar.CustomSnackBarData?>
) {
    @Composable
    operator fun invoke() {
        SnackbarHost(hostState = snackBarHostState) {
            // SnackbarHost calls this content only while hostState has a snackbar showing, so both
            // hostState and snackBarData must be set for anything to appear. A null value draws
            // nothing.
            val data = snackBarData.value
            if (data != null) {
                // The remembered lambda keeps one instance across recompositions. Calling it sets
                // snackBarData to null, which removes the custom snackbar on the next pass.
                val onDismiss = remember {
                    {
                        snackBarData.value = null
                    }
                }
                CustomSnackBarCompose(
                    message = data.message,
                    duration = data.duration,
                    type = data.type,
                    onDismiss = onDismiss
                )
            }
        }
    }
}
//---------------------------------------------------------------------------------
