package com.calsavia.socienta.presentation.auth.first_interaction

import androidx.compose.material3.SnackbarHostState

import com.calsavia.socienta.Socienta
import com.calsavia.socienta.dubai_south.R

/**
 * Run once when the first-interaction form opens: asks the snack bar host to tell the user to
 * provide a name first (CompleteAccountSnackbarHost draws it). Returns when the snack bar is gone.
 */
internal suspend fun snackBarEffect(snackBarHostState: SnackbarHostState) {
    snackBarHostState.showSnackbar(
        Socienta.context.getString(R.string.looks_like_you_don_t_have_an_account_yet_provide_name_first)
    )
}
