/*
 * Shows a searchable list of units for a property group and hands the chosen unit back to the
 * previous screen. When the view is created, setUp reads a group id and a parcelable availability
 * object from the arguments and asks the view model to fetch units only when both are usable. The
 * Compose screen observes the view model's result events, toggling the progress bar, storing the
 * list on success or showing a retry message on failure. Filtering is recomputed from the search
 * text on each composition, and tapping a row writes the unit into the previous back stack entry's
 * saved state before popping back.
 */
package com.calsavia.socienta.presentation.home.dynamic_request.select_unit

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.v2.UnitsAvailability
import com.calsavia.socienta.model.Unit
import com.calsavia.socienta.presentation.components.CustomSelectListItem
import com.calsavia.socienta.presentation.components.CustomToolbar
import com.calsavia.socienta.presentation.components.input_field.TextInputSearch
import com.calsavia.socienta.ui.theme.white
import dagger.hilt.android.AndroidEntryPoint
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import java.util.Locale

@AndroidEntryPoint(RetryFragment::class)
class SelectUnitFragment : Hilt_SelectUnitFragment() {

    private val viewModel by viewModels<SelectUnitViewModel>()
    private var propertyGroupId: String? = null
    private var unitsAvailability: UnitsAvailability? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Called from onCreateView, so the arguments are read and the fetch is requested again
        // whenever the view is recreated, for example when returning to this fragment from the
        // back stack.
        setUp()
        return ComposeView(requireContext()).apply {
            setContent {
                SelectUnitScreen()
            }
        }
    }

    private fun setUp() {
        arguments?.let {
            it.getString("propertyGroupId")?.let { value ->
                propertyGroupId = value
            }
            //backwards compatible for SDK < 33
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Both branches fill the same field. A missing or null parcelable leaves
                // unitsAvailability unchanged.
                it.getParcelable<UnitsAvailability>("unitsAvailability", UnitsAvailability::class.java)
                    ?.let { value ->
                        unitsAvailability = value
                    }
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<UnitsAvailability>("unitsAvailability")?.let { value ->
                    unitsAvailability = value
                }
            }
            // With a blank id or no availability, no request is made and the list stays empty. The
            // non-null assertion relies on this check of the same field just before.
            if (!propertyGroupId.isNullOrBlank()) {
                unitsAvailability?.let { availability ->
                    viewModel.fetchPropertyGroupUnits(propertyGroupId!!, availability)
                }
            }
        }
    }

    @Preview(showBackground = true)
    @Composable
    fun SelectUnitScreen(modifier: Modifier = Modifier) {
        // The list starts empty, so no rows are shown until a Success result arrives. remember
        // keeps it across recompositions.
        var unitsList by remember {
            mutableStateOf<List<Unit>>(emptyList())
        }
        var searchText by remember {
            mutableStateOf("")
        }
        // The match is a case-insensitive substring check using Locale.ROOT, so the search "a1"
        // keeps a unit named "Block A12". Whitespace-only text counts as blank and shows every
        // unit.
        val filteredItems = if (searchText.isNotBlank()) unitsList.filter {
            it.name.lowercase(Locale.ROOT)
                .contains(searchText.lowercase(Locale.ROOT))
        } else unitsList
        // This runs during composition, so the observed value is read again on every
        // recomposition. getContentIfNotHandled decides whether the current event is acted on; a
        // null result skips the whole block.
        viewModel.propertyGroupUnits.observeAsState().value?.getContentIfNotHandled()?.let {
            when (it) {
                is Resource.Loading -> {
                    showProgressBar(null, true)
                }

                is Resource.Success -> {
                    // The progress bar is hidden in every terminal branch before its outcome is
                    // applied.
                    showProgressBar(null, false)
                    // Assigning the state triggers a recomposition that redraws the list and
                    // reapplies the current search filter.
                    unitsList = it.response as ArrayList<Unit>
                }

                is Resource.DataError -> {
                    showProgressBar(null, false)
                    // A DataError response carries an ErrorManager whose error text is shown,
                    // while an Exception response carries the message as a plain String.
                    showRetryMessage((it.response as ErrorManager).error)
                }

                is Resource.Exception -> {
                    showProgressBar(null, false)
                    showRetryMessage(it.response as String)
                }

            }
        }

        Scaffold(topBar = {
            CustomToolbar(title = stringResource(R.string.select_unit)) {
                // Going up this way stores nothing, so the previous screen receives no
                // "UNIT_OBJECT" value.
                findNavController().navigateUp()
            }
        }) { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                colorResource(R.color.my_background_white),
                                white, white,
                                colorResource(R.color.my_background_white)
                            )
                        )
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier
                        .background(white),
                    contentAlignment = Alignment.TopStart
                ) {
                    TextInputSearch(
                        hint = stringResource(R.string.search_unit),
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(id = R.dimen.vertical_10dp))
                            .padding(bottom = dimensionResource(id = R.dimen.vertical_10dp))
                    ) {
                        // Each keystroke updates searchText, and filteredItems is recomputed on
                        // the next composition.
                        searchText = it
                    }
                }
                LazyColumn(
                    modifier = Modifier.background(
                        colorResource(id = R.color.my_background_white)
                    )
                ) {
                    items(filteredItems) { item ->
                        CustomSelectListItem(
                            title = item.name,
                            modifier = Modifier
                        ) {
                            // The result must be stored before popBackStack, because after the pop
                            // previousBackStackEntry would point to a different entry. If there is
                            // no previous entry, nothing is stored but the pop still runs.
                            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                "UNIT_OBJECT",
                                item
                            )
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }
    }

}
