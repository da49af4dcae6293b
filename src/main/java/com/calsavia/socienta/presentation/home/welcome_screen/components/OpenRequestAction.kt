/*
 * Click handler that holds one request button together with the navigation, snackbar, context,
 * view model and fragment references. When invoked, it passes all of them unchanged to
 * openRequestByButton. GridItemContent creates one of these for each non-null grid entry.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import android.content.Context
import androidx.navigation.NavController
import com.calsavia.socienta.model.RequestButtonModel
import com.calsavia.socienta.presentation.home.welcome_screen.WelcomeScreenFragment
import com.calsavia.socienta.presentation.home.welcome_screen.provider.WelcomeScreenViewModel
import com.calsavia.socienta.utils.CustomSnackBar.CustomSnackBarData

internal class OpenRequestAction(
    private val model: RequestButtonModel,
    private val navBaseController: NavController,
    private val snackBarDataSetter: (CustomSnackBarData) -> Unit,
    private val context: Context,
    private val viewModel: WelcomeScreenViewModel,
    private val fragment: WelcomeScreenFragment
) : () -> Unit {
    /**
     * Nothing is read or checked before the call, and each held value is passed in the order it
     * was declared.
     */
    override fun invoke() {
        openRequestByButton(
            model,
            navBaseController,
            snackBarDataSetter,
            context,
            viewModel,
            fragment
        )
    }
}
