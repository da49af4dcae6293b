/*
 * Renders the snackbars of a SnackbarHostState with a custom composable, which takes its style
 * type from the manager's current snackbar and its text from one fixed string resource, whatever
 * message the SnackbarData carries.
 */
package com.calsavia.socienta.presentation.auth.first_interaction

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.utils.CustomSnackBar
import com.calsavia.socienta.utils.CustomSnackBarCompose

internal class CompleteAccountSnackbarHost(
    private val snackBarHostState: SnackbarHostState,
    private val snackBarManager: CustomSnackBar.CustomSnackBarManager,
) {

    @Composable
    operator fun invoke() {
        SnackbarHost(
            hostState = snackBarHostState,
            modifier = Modifier,
            snackbar = { snackBarData ->
                val customSnackBarData = snackBarManager.currentSnackBar.value ?: return@SnackbarHost
                val message = stringResource(R.string.looks_like_you_don_t_have_an_account_yet_provide_name_first)

                CustomSnackBarCompose(
                    message = message,
                    type = customSnackBarData.type,
                    onDismiss = { snackBarData.dismiss() }
                )
            }
        )
    }
}
