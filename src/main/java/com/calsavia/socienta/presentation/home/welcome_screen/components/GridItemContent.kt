/*
 * Renders one cell of a lazy grid from a list of request buttons that may hold null entries. A
 * non-null entry becomes a CustomPagerItem that shows its title and icon, padded on all sides. Its
 * click handler is an OpenRequestAction built from that entry and the navigation controller,
 * snackbar setter, context, view model and fragment this class holds. A null entry becomes an
 * empty Spacer with the same sizing.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.navigation.NavController
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.RequestButtonModel
import com.calsavia.socienta.presentation.components.CustomPagerItem
import com.calsavia.socienta.presentation.home.welcome_screen.WelcomeScreenFragment
import com.calsavia.socienta.presentation.home.welcome_screen.provider.WelcomeScreenViewModel
import com.calsavia.socienta.utils.CustomSnackBar.CustomSnackBarData

internal class GridItemContent(
    private val items: List<RequestButtonModel?>,
    private val modifier: Modifier,
    private val navBaseController: NavController,
    private val snackBarDataSetter: (CustomSnackBarData) -> Unit,
    private val context: Context,
    private val viewModel: WelcomeScreenViewModel,
    private val fragment: WelcomeScreenFragment
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The grid must be given items.size as its item count, because an index past the end
        // throws IndexOutOfBoundsException.
        val currentItem = items[index]
        if (currentItem != null) {
            CustomPagerItem(
                currentItem.title,
                currentItem.icon,
                modifier
                    .fillMaxSize()
                    .padding(dimensionResource(id = R.dimen.vertical_5dp)),
                OpenRequestAction(
                    currentItem,
                    navBaseController,
                    snackBarDataSetter,
                    context,
                    viewModel,
                    fragment
                )
            )
        } else {
            // A null entry still takes a grid cell, so this Spacer fills it, padded top and bottom
            // only, and the entries after it keep their positions.
            Spacer(
                modifier
                    .fillMaxSize()
                    .padding(vertical = dimensionResource(id = R.dimen.vertical_5dp))
            )
        }
    }
}
