/*
 * Lets the user pick a property group for a dynamic request and hands the choice back to the
 * previous screen. setUp reads the request from the fragment arguments and asks the view model to
 * load groups for it. The Compose screen then filters the loaded groups by search text and shows
 * them in a list. It turns the view model's response events into progress and retry calls on the
 * base fragment. Tapping a row stores the chosen group in the previous back stack entry's saved
 * state and pops this screen.
 */
package com.calsavia.socienta.presentation.home.dynamic_request.select_property_group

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
import androidx.compose.runtime.collectAsState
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
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.PropertiesResponse
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.version2.AvailableRequest
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import com.calsavia.socienta.presentation.components.CustomSelectListItem
import com.calsavia.socienta.presentation.components.CustomToolbar
import com.calsavia.socienta.presentation.components.input_field.TextInputSearch
import com.calsavia.socienta.ui.theme.white
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt's annotation names RetryFragment as the base of Hilt_SelectPropertyGroupFragment, which is
 * where showProgressBar and showRetryMessage come from.
 */
@AndroidEntryPoint(RetryFragment::class)
class SelectPropertyGroupFragment : Hilt_SelectPropertyGroupFragment() {

    /**
     * Scoped to this fragment through viewModels(), so the loaded groups and response survive
     * recomposition and configuration changes but not leaving the fragment.
     */
    private val viewModel :SelectPropertyGroupViewModel by viewModels()
    private var dynamicRequestObj: AvailableRequest? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs each time the view is created, so returning to this fragment asks for the property
        // groups again.
        setUp()
        return ComposeView(requireContext()).apply {
            setContent {
                SelectPropertyGroupScreen()
            }
        }
    }

    /**
     * Loads nothing when the arguments or the "dynamicRequestObj" entry are missing, leaving the
     * list empty.
     */
    private fun setUp(){
        arguments?.let {
            // From API 33 the typed getParcelable overload is used; older versions fall back to
            // the untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("dynamicRequestObj", AvailableRequest::class.java)
                    ?.let { request ->
                        dynamicRequestObj=request
                    }
            } else {
                it.getParcelable<AvailableRequest>("dynamicRequestObj")
                    ?.let { request ->
                        dynamicRequestObj=request
                    }
            }
        }
        dynamicRequestObj?.let {
            // The true flag and the request are passed straight to the view model, which fills
            // both response and result.
            viewModel.getPropertyGroups(true,it)
        }
    }

    @Composable
    fun SelectPropertyGroupScreen(
        modifier: Modifier = Modifier
    ) {
        var shownItems by remember { mutableStateOf(listOf<PropertiesResponse>()) }
        val response by viewModel.response.observeAsState()
        // Collected as Compose state, so every new result from the view model recomputes filtered
        // below.
        val propertyGroups  = viewModel.result.collectAsState()
        var searchText by remember { mutableStateOf("") }

        // Match by sub-community name; entries without a name always match
        val filtered = if (searchText.isNotBlank()) {
            // Lowercasing both sides makes the match case-insensitive and partial; for example,
            // "mar" keeps a group named "Dubai Marina".
            propertyGroups.value.filter {
                it.subCommunityName?.lowercase()?.contains(searchText.lowercase()) ?: true
            }
        } else {
            propertyGroups.value
        }

        // The toolbar back button only navigates up and leaves no group in the previous entry's
        // saved state.
        Scaffold(
            topBar = {
                CustomToolbar(
                    title = stringResource(R.string.select_property),
                    onBackClick = {
                        findNavController().navigateUp()
                    }
                )
            }
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(

                                colorResource(R.color.my_background_white),
                                white,
                                white,
                                colorResource(R.color.my_background_white),
                            )
                        )
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,

                ) {
                // Each keystroke updates searchText, which recomposes the screen and reapplies the
                // filter.
                Box(
                    Modifier
                        .background(white),
                    contentAlignment = Alignment.TopStart
                ) {
                    TextInputSearch(
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(R.dimen.vertical_10dp))
                            .padding(bottom = dimensionResource(R.dimen.vertical_10dp)),
                        hint = stringResource(R.string.search_property_groups),
                        onValueChange = {
                            searchText=it
                        }
                    )
                }
                // When getContentIfNotHandled returns null, none of the branches run, so the
                // progress bar and retry message stay as they were.
                response?.getContentIfNotHandled()?.let { result ->
                    when (result) {
                        is Resource.DataError -> {
                            showProgressBar(null, false)
                            // A DataError is expected to carry an ErrorManager; any other type
                            // here throws ClassCastException during composition.
                            showRetryMessage((result.response as ErrorManager).error)
                        }
                        is Resource.Exception -> {
                            showProgressBar(null, false)
                            // An Exception result is expected to carry its message as a String,
                            // shown through the retry prompt.
                            showRetryMessage((result.response as String))
                        }
                        is Resource.Loading -> {
                            // Only Loading turns the progress bar on; every other branch turns it
                            // off first.
                            showProgressBar(null, true)
                        }
                        is Resource.Success -> {
                            showProgressBar(null, false)
                            shownItems=result.response as ArrayList<PropertiesResponse>
                        }
                    }
                }
                // Rows come from filtered, not from shownItems, so the list follows the view
                // model's result flow and the search text.
                LazyColumn(
                    modifier = Modifier
                ){
                    items(filtered){
                        // A group without a sub-community name shows an empty title, with
                        // clientName as the body.
                        CustomSelectListItem(
                            title = it.subCommunityName?:"",
                            body = it.clientName,
                            modifier = Modifier,
                            onClick = {
                                findNavController().previousBackStackEntry
                                    ?.savedStateHandle
                                    ?.set("PROPERTY_GROUP_OBJECT", it)
                                findNavController().popBackStack()
                            }
                        )
                    }
                }

            }
        }

    }
}
