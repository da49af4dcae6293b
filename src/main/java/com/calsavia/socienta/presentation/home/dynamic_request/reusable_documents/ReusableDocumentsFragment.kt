/*
 * Shows a read-only "previously used" documents screen by hosting Compose content inside a
 * fragment. The fragment's view model supplies a map of field names to document lists, and the
 * screen draws one disabled document field for each entry that has a list. The toolbar's back
 * action pops this destination off the navigation stack.
 */
package com.calsavia.socienta.presentation.home.dynamic_request.reusable_documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.components.CustomToolbar
import com.calsavia.socienta.presentation.components.document_field.ReusableDocumentField
import com.calsavia.socienta.presentation.components.fontDimensionResourceDp
import com.calsavia.socienta.presentation.home.dynamic_request.DynamicRequestViewModel
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment

/**
 * With Hilt's explicit-argument form, the class must extend Hilt_ReusableDocumentsFragment, which
 * performs the injection before the fragment is used.
 */
@AndroidEntryPoint(Fragment::class)
class ReusableDocumentsFragment : Hilt_ReusableDocumentsFragment() {

    /**
     * Scoped to this fragment and created lazily on first access, which happens here when the
     * screen is composed.
     */
    private val viewModel by viewModels<DynamicRequestViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext() throws when the fragment is detached, but onCreateView runs only while
        // it is attached.
        val view = ComposeView(requireContext())
        view.apply {
            setContent {
                SaveDraftDocumentsScreen()
            }
        }
        return view
    }

    @Composable
    fun SaveDraftDocumentsScreen() {
        // The Scaffold passes its bar's height in as paddingValues, and the Column applies them
        // first so its content starts below the toolbar.
        Scaffold(topBar = {
            CustomToolbar(
                title = stringResource(id = R.string.previously_used)
            ) {
                // Navigates up through the instrumentation wrapper, so the step is recorded as
                // well as performed on this fragment's controller.
                NavigationController.navigateUp(findNavController())
            }
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .background(colorResource(id = R.color.my_background_white))
                    .padding(horizontal = fontDimensionResourceDp(id = R.dimen.vertical_15dp))
                    .padding(bottom = fontDimensionResourceDp(id = R.dimen.vertical_15dp))
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Entries appear in the map's iteration order, and an entry whose list is null is
                // skipped and gets no field.
                viewModel.sharedDocumentsFieldValues.value.forEach { (key, documentList) ->
                    if (documentList != null) {
                        // The remembered error is tied to this call's position in the loop, not to
                        // key, so each field keeps its own across recompositions and starts empty.
                        val errorState = remember { mutableStateOf<String?>(null) }
                        // The map key is shown as the title; enabled false and the empty onClick
                        // leave the field display-only.
                        ReusableDocumentField(
                            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.vertical_12dp)),
                            title = key,
                            enabled = false,
                            list = documentList,
                            errorState = errorState,
                            onClick = { }
                        )
                    }
                }
            }
        })
    }
}
