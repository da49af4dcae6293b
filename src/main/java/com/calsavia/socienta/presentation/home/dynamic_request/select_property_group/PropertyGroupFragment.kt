/*
 * Shows a screen where the user picks a property group for a dynamic request and then continues to
 * the request form. The fragment reads an AvailableRequest from its arguments, asks the view model
 * for the groups, and renders a Compose screen that reacts to the view model's response. A group
 * is set automatically when exactly one is returned, or from a value placed in the current
 * back-stack entry's saved state under PROPERTY_GROUP_OBJECT. The chosen id and name live in
 * fragment fields and Compose state, which the Continue button checks before it navigates with the
 * request type and group id.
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.PropertiesResponse
import com.calsavia.socienta.model.version2.AvailableRequest
import com.calsavia.socienta.presentation.components.CustomButton
import com.calsavia.socienta.presentation.components.CustomImage
import com.calsavia.socienta.presentation.components.CustomToolbar
import com.calsavia.socienta.presentation.components.fontDimensionResourceDp
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.presentation.components.input_field.TextInputSelect
import com.calsavia.socienta.ui.theme.white
import com.calsavia.socienta.utils.CustomSnackBar
import dagger.hilt.android.AndroidEntryPoint
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment

/**
 * The annotation names RetryFragment as the base, so the class extends the Hilt_ superclass that
 * Hilt builds over it, and both injection and RetryFragment's members apply.
 */
@AndroidEntryPoint(RetryFragment::class)
class PropertyGroupFragment : Hilt_PropertyGroupFragment() {
    private val viewModel: SelectPropertyGroupViewModel by viewModels()
    /**
     * Id of the chosen group. An empty string means none is chosen, and the Continue button
     * rejects that.
     */
    private var propertyGroupId = ""
    /**
     * Request passed in the arguments. It stays null when the argument is absent, and then no
     * groups are fetched and the select field does nothing on click.
     */
    private var dynamicRequestObj : AvailableRequest? = null
    /**
     * Error text shown under the select field, where null hides it. This and fieldPropertyState
     * are MutableState objects held on the fragment and handed to TextInputSelect, so writes from
     * setUp or the response handler update the field.
     */
    private val errorState = mutableStateOf<String?>(null)
    private val fieldPropertyState = mutableStateOf("")

    /**
     * Runs setUp before building the ComposeView, so the fetch and the saved-state observer are in
     * place before the first composition.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Called on every view creation, so the group list is requested again each time the view
        // is rebuilt, for example when returning to this screen.
        setUp()
        return ComposeView(requireContext()).apply {
            setContent {
                PropertyGroupScreen()
            }
        }
    }

    private fun setUp(){
        arguments?.let {
            // API 33 adds the class-typed getParcelable, while older releases only have the
            // untyped overload. Both branches read the same key and leave dynamicRequestObj
            // unchanged when the value is missing.
            if (Build.VERSION.SDK_INT >= 33) {
                val argData: AvailableRequest? =
                    it.getParcelable(
                        "dynamicRequestObj",
                        AvailableRequest::class.java
                    )
                argData?.let {
                    dynamicRequestObj = it
                }
            } else {
                val argData: AvailableRequest? =
                    it.getParcelable(
                        "dynamicRequestObj"
                    )
                argData?.let {
                    dynamicRequestObj = it
                }
            }

            // The true flag and the request are passed as they are to getPropertyGroups. Without a
            // request the fetch is skipped.
            dynamicRequestObj?.let {dynamicRequest->
                viewModel.getPropertyGroups(true,dynamicRequest)
            }

        }
        // Reads a group placed in this back-stack entry's saved state. The observer is tied to
        // viewLifecycleOwner, so it stops when the view is destroyed.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<PropertiesResponse>(
            "PROPERTY_GROUP_OBJECT"
        )?.observe(viewLifecycleOwner) {
            // A received group replaces the id and the displayed name and clears any
            // required-field error. A missing id or name falls back to an empty string, so a group
            // without a communityM id still counts as unselected.
            propertyGroupId =  it.communityM?.id ?: ""
            fieldPropertyState.value = it.subCommunityName ?: ""
            errorState.value = null
        }

        findNavController().currentBackStackEntry?.savedStateHandle?.remove<PropertiesResponse>("PROPERTY_GROUP_OBJECT")
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @Preview(showBackground = true)
    fun PropertyGroupScreen(
        modifier: Modifier = Modifier
    ) {
        // observeAsState recomposes this screen whenever the response changes. The handling below
        // runs only when getContentIfNotHandled returns a value, and a null result does nothing.
        viewModel.response.observeAsState().value?.let {
            it.getContentIfNotHandled()?.let {
                when (it) {
                    is Resource.Loading -> showProgressBar(null, true)
                    is Resource.Success -> {
                        showProgressBar(null, false)
                        (it.response as ArrayList<PropertiesResponse>).let { listData ->
                            // A single available group is selected automatically
                            if (listData.size == 1){
                                // With a one-item list, this makes the same three assignments as
                                // the saved-state observer, filling the field with that group.
                                val findOneItem = listData.firstOrNull()
                                propertyGroupId = findOneItem?.communityM?.id ?: ""
                                fieldPropertyState.value = findOneItem?.subCommunityName ?: ""
                                errorState.value = null
                            }
                        }

                    }

                    is Resource.DataError -> {
                        showProgressBar(null, false)
                        // Data errors carry an ErrorManager whose error text goes to
                        // showRetryMessage, while exceptions carry the message itself as a String.
                        val dataError = it.response as ErrorManager
                        showRetryMessage(message = dataError.error)
                    }

                    is Resource.Exception -> {
                        showProgressBar(null, false)
                        showRetryMessage(it.response as String)
                    }
                }
            }
        }

        Scaffold(topBar = {
            CustomToolbar(
                title = stringResource(R.string.select_property),
                onBackClick = { findNavController().navigateUp() }
            )
        }
        ) { paddingValues ->
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .background(colorResource(id = R.color.my_background_white))
            ) {
                // weight with fill = false lets this scrolling column use at most the space left
                // after the button box is measured. This keeps the Continue button visible at the
                // bottom while the image and field scroll.
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimensionResource(id = R.dimen.vertical_12dp))
                        .padding(horizontal = fontDimensionResourceDp(id = R.dimen.vertical_15dp))
                        .weight(weight = 1f, fill = false)
                        .verticalScroll(
                            rememberScrollState()
                        ),
                ) {
                    CustomImage(
                        painter = painterResource(id = R.drawable.house),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp)
                            .padding(
                                top = dimensionResource(id = R.dimen.vertical_20dp)
                            ),
                        contentScale = ContentScale.Fit
                    )

                    // The same hint text is shown in the snack bar when Continue is pressed
                    // without a group.
                    val hint = getString(R.string.please_select_community)
                    // Clicking the field opens the group selection screen with the same request,
                    // and nothing happens when dynamicRequestObj is null.
                    TextInputSelect(
                        modifier = Modifier.padding(top = 50.dp),
                        label = "Select property",
                        required = true,
                        selectItem = fieldPropertyState,
                        hint = hint,
                        containerColor = colorResource(id = com.payfort.fortpaymentsdk.R.color.colorWhite),
                        errorState = errorState,
                        onClick = {
                            dynamicRequestObj?.let {dynamicRequest->
                                findNavController().navigate(
                                    PropertyGroupFragmentDirections.actionPropertyGroupFragmentToSelectPropertyGroupFragment(dynamicRequest)
                                )
                            }

                        }
                    )
                }
                Box(
                    modifier = Modifier
                        .background(colorResource(id = com.payfort.fortpaymentsdk.R.color.colorWhite))
                        .padding(fontDimensionResourceDp(id = R.dimen.vertical_10dp)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Continue checks the request type before the group. A null or blank type only
                    // shows an error snack bar, while an empty propertyGroupId also sets
                    // errorState so the field shows the required message. When both a type and an
                    // id are present, it navigates to the request form and passes them.
                    CustomButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.my_continue),
                        textColor = white,
                        textSize = fontDimensionResourceSp(id = R.dimen.text_tab_size),
                        fontWeight = FontWeight.SemiBold,
                        backgroundColor = colorResource(id = R.color.my_primary_10),
                        onClick = {
                            val requestType = dynamicRequestObj?.requestType
                            if (requestType.isNullOrBlank()) {
                                showCustomSnack(getString(R.string.unknown_request_type))
                                return@CustomButton
                            }
                            if (propertyGroupId.isBlank()) {
                                errorState.value = getString(R.string.this_field_required)
                                val hint = getString(R.string.please_select_community)
                                showCustomSnack(hint)
                                return@CustomButton
                            }



                            findNavController().navigate(
                                PropertyGroupFragmentDirections.actionPropertyGroupFragmentToDynamicRequestFragment(requestType,propertyGroupId)
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Shows a short snack bar on the fragment's root view, using the error style by default.
     * requireView means it must be called while the view exists, which is true for the button
     * handlers above.
     */
    private fun showCustomSnack(
        s: String,
        type: CustomSnackBar.SnackBarType = CustomSnackBar.SnackBarType.ERROR,
    ) {
        showCustomSnackBar(requireView(), s, Snackbar.LENGTH_SHORT, type)
    }

}
