package com.calsavia.socienta.presentation.home.dynamic_request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.v2.RequestResponseV2
import com.calsavia.socienta.data.remote.responses.v2.RequestSettingsResponse
import com.calsavia.socienta.data.remote.responses.v2.SubmitRequestResponse
import com.calsavia.socienta.data.remote.responses.v2.UnitSetting
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.version2.DynamicRequestModel
import com.calsavia.socienta.presentation.components.ButtonWithBorder
import com.calsavia.socienta.presentation.components.CustomButton
import com.calsavia.socienta.presentation.components.CustomToolbar
import com.calsavia.socienta.presentation.components.EmptyItems
import com.calsavia.socienta.presentation.components.Stepper
import com.calsavia.socienta.presentation.components.fontDimensionResourceDp
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.ui.theme.white
import com.calsavia.socienta.utils.CustomSnackBar
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects

@AndroidEntryPoint
@Instrumented
class DynamicRequestFragment : Fragment() {
    /**
     * Placeholder with every field null. onCreate replaces it with the navigation argument before
     * any view is created.
     */
    private var requestModel: DynamicRequestModel = DynamicRequestModel(
        property = null,
        project = null,
        unit = null
    )

    /**
     * Must be assigned before DynamicRequestScreen first composes. Reading intValue earlier throws
     * UninitializedPropertyAccessException. Steps are counted from 1.
     */
    private lateinit var currentStepState: MutableIntState

    /**
     * Same precondition as currentStepState. The step content is drawn only while this is above
     * zero.
     */
    private lateinit var stepCountState: MutableIntState

    /**
     * Kept on the fragment rather than in remember, so recomposition does not reset it. It is
     * written when settings load and is the key of the LaunchedEffect below.
     */
    private val responseObj: MutableState<RequestSettingsResponse?> = mutableStateOf(null)


    private val viewModel: DynamicRequestViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was opened without
        // arguments.
        requestModel = DynamicRequestFragmentArgs.fromBundle(requireArguments()).extraDynamicRequest


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                DynamicRequestScreen()
            }
        }
    }

    /**
     * Full request screen: toolbar, step buttons at the bottom, a comments button for existing
     * requests, and the content for the current step. It reads currentStepState and
     * stepCountState, so both must be assigned before it first composes.
     */
    @Preview(showBackground = true)
    @Composable
    fun DynamicRequestScreen(
        modifier: Modifier = Modifier
    ) {


        // An existing request is shown read-only
        var blockScreenState by remember {
            // Computed once while this composable stays in the composition. It is true only for a
            // non-blank requestId, so an id of " " still gives an editable screen.
            mutableStateOf(!Objects.isNull(requestModel.requestId) && !requestModel.requestId.isNullOrBlank())
        }
        // The title falls back to "Unknown request" when requestType is null or blank.
        Scaffold(
            topBar = {
                CustomToolbar(
                    title = if (!Objects.isNull(requestModel.requestType)) if (requestModel.requestType.isNullOrBlank()) "Unknown request" else requestModel.requestType!! else "Unknown request",
                ) {
                    if (!Objects.nonNull(findNavController())) {
                        findNavController().navigateUp()
                    } else {
                        NavigationController.navigateUp(findNavController())
                    }
                }
            },
            bottomBar = {
                Column(
                    modifier = Modifier
                        .background(colorResource(id = com.payfort.fortpaymentsdk.R.color.colorWhite))
                        .padding(fontDimensionResourceDp(R.dimen.vertical_10dp))
                ) {
                    // Before the last step the label is next step (or "View more" when read-only).
                    // On the last step it is submit, or close when read-only. A step past the
                    // count also shows submit.
                    CustomButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = if (currentStepState.intValue < this@DynamicRequestFragment.stepCountState.intValue) {
                            if (!blockScreenState) stringResource(id = R.string.next_step) else "View more"
                        } else if (currentStepState.intValue == stepCountState.intValue) {
                            if (blockScreenState) stringResource(id = R.string.close_request_2) else stringResource(
                                id = R.string.submit
                            )
                        } else stringResource(id = R.string.submit),
                        textSize = fontDimensionResourceSp(R.dimen.text_tab_size),
                        fontWeight = FontWeight.SemiBold,
                        backgroundColor = colorResource(id = R.color.my_primary_10),
                        textColor = white,
                        onClick = {

                            when (currentStepState.intValue) {
                                // Editable: validate the first-step fields. Read-only: just
                                // advance.
                                1 -> {
                                    if (blockScreenState) {
                                        goToNextStep()
                                    } else {
                                        validateFields()
                                    }
                                }

                                // Read-only: leave when this is the last step, otherwise advance.
                                // Editable: check the documents.
                                2 -> {
                                    if (blockScreenState) {
                                        if (currentStepState.intValue == stepCountState.intValue) {
                                            if (!Objects.nonNull(findNavController())) {
                                                findNavController().navigateUp()
                                            } else {
                                                NavigationController.navigateUp(findNavController())
                                            }
                                        } else {
                                            goToNextStep()
                                        }
                                    } else {
                                        addAndValidateDocuments()
                                    }
                                }

                                // Read-only: leave the screen. Editable: check the terms. Any
                                // other step value does nothing on click.
                                3 -> {
                                    if (blockScreenState) {
                                        if (!Objects.nonNull(findNavController())) {
                                            findNavController().navigateUp()
                                        } else {
                                            NavigationController.navigateUp(findNavController())
                                        }
                                    } else {
                                        validateTermsAndConditions()
                                    }
                                }
                            }
                        },
                    )
                    // No back button on the first step.
                    if (currentStepState.intValue > 1) {
                        ButtonWithBorder(
                            text = if (!blockScreenState) stringResource(id = R.string.previous_step) else "Back",
                            textSize = R.dimen.text_tab_size,
                            fontWeight = FontWeight.SemiBold,
                            textColor = colorResource(id = R.color.my_primary_10),
                            backgroundColor = Color.Transparent,
                            borderColor = colorResource(id = R.color.my_primary_10),
                            onClick = {
                                goToPreviousStep()
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = dimensionResource(id = R.dimen.vertical_10dp)
                                )
                        )
                    }
                }
            },
            floatingActionButton = {
                if (!Objects.isNull(requestModel.requestId) && !requestModel.requestId.isNullOrBlank())
                    FloatingActionButton(
                        onClick = {
                            requestModel.requestId?.let {
                                // Passes both the id and the whole request model to the comments
                                // screen.
                                findNavController().navigate(
                                    DynamicRequestFragmentDirections.actionDynamicRequestFragmentToCommentsFragment(
                                        it,
                                        modelArg = requestModel
                                    )
                                )
                            }
                        },
                        modifier = Modifier
                            .border(
                                width = (1.5).dp,
                                color = colorResource(R.color.my_primary_10),
                                shape = CircleShape
                            ).clip(CircleShape),
                        containerColor = Color.White,
                        contentColor = colorResource(R.color.my_primary_10)
                    ) {
                        Icon(

                            imageVector = Icons.Filled.Add, contentDescription = "Localized description",
                            tint = colorResource(R.color.my_primary_10)
                        )
                    }
            },
            content = { p ->
                var isLoading by remember {
                    // Starts true so the empty message below stays hidden until the first settings
                    // result arrives. Only the settings stream changes it.
                    mutableStateOf(true)
                }
                Column(
                    modifier = Modifier
                        .padding(p)
                        .fillMaxSize()
                        .background(colorResource(id = R.color.my_background_white)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // These branches run side effects during composition. They rely on
                    // getContentIfNotHandled returning content only once, so that a recomposition
                    // does not show the snackbar again.
                    viewModel.responseRequestSettings.observeAsState().value?.getContentIfNotHandled()?.let { resource ->
                        when (resource) {
                            is Resource.Loading -> {
                                isLoading = true
                                showProgressBar(show = true)
                            }

                            is Resource.Success -> {
                                isLoading = false
                                showProgressBar(show = false)
                                // The cast throws ClassCastException if the success payload has
                                // another type. The local val shadows the field, so the field is
                                // written through this@DynamicRequestFragment. That write triggers
                                // the LaunchedEffect keyed on it.
                                val responseObj = resource.response as RequestSettingsResponse
                                this@DynamicRequestFragment.responseObj.value = responseObj
                            }

                            is Resource.DataError -> {
                                // A snackbar appears only when ErrorManager.error is non-null.
                                isLoading = false

                                showProgressBar(show = false)
                                (resource.response as ErrorManager).error?.let { err ->
                                    showCustomSnackBar(
                                        requireView(), err,
                                        Snackbar.LENGTH_SHORT,
                                        CustomSnackBar.SnackBarType.ERROR
                                    )
                                }
                            }

                            is Resource.Exception -> {
                                isLoading = false
                                showProgressBar(show = false)

                                // The cast to a non-null String throws if the response is null.
                                val err = resource.response as String
                                showCustomSnackBar(
                                    requireView(), err,
                                    Snackbar.LENGTH_SHORT,
                                    CustomSnackBar.SnackBarType.ERROR
                                )
                            }
                        }
                    }


                    // This stream does not touch isLoading. On success it only replaces the
                    // model's documents, and a null response clears them.
                    viewModel.responseRequestById.observeAsState().value?.getContentIfNotHandled()
                        ?.let { resource ->
                            when (resource) {
                                is Resource.Loading -> {
                                    showProgressBar(show = true)
                                }

                                is Resource.Success -> {
                                    showProgressBar(show = false)
                                    val responseObj = resource.response as RequestResponseV2?
                                    requestModel.documents = responseObj?.documents
                                }

                                is Resource.DataError -> {
                                    showProgressBar(show = false)
                                    (resource.response as ErrorManager).error?.let { err ->
                                        showCustomSnackBar(
                                            requireView(), err,
                                            Snackbar.LENGTH_SHORT,
                                            CustomSnackBar.SnackBarType.ERROR
                                        )
                                    }
                                }

                                is Resource.Exception -> {
                                    showProgressBar(show = false)
                                    val err = resource.response as String
                                    showCustomSnackBar(
                                        requireView(), err,
                                        Snackbar.LENGTH_SHORT,
                                        CustomSnackBar.SnackBarType.ERROR
                                    )

                                }
                            }
                        }

                    viewModel.responseSubmitRequest.observeAsState().value?.getContentIfNotHandled()
                        ?.let { resource ->
                            when (resource) {
                                is Resource.Loading -> {
                                    showProgressBar(show = true)

                                }

                                is Resource.Success -> {
                                    showProgressBar(show = false)
                                    // Moves to the thanks screen only when the server returned a
                                    // non-blank requestId. Anything else is reported as "Unknown
                                    // error" and the user stays on the screen.
                                    val responseObj = resource.response as SubmitRequestResponse?


                                    if (!Objects.isNull(responseObj?.requestId) && !responseObj?.requestId.isNullOrBlank()) {

                                        showCustomSnackBar(
                                            requireView(),
                                            getString(R.string.request_submitted_successfully),
                                            Snackbar.LENGTH_SHORT,
                                            CustomSnackBar.SnackBarType.SUCCESS
                                        )
                                        findNavController().navigate(

                                            DynamicRequestFragmentDirections.actionDynamicRequestFragmentToThanksSubmittingRequestFragment(
                                                requestId = responseObj?.requestId ?: "",
                                                requestType = requestModel.requestType ?: ""
                                            )

                                        )

                                    } else {
                                        showCustomSnackBar(
                                            requireView(),
                                            "Unknown error",
                                            Snackbar.LENGTH_SHORT,
                                            CustomSnackBar.SnackBarType.ERROR
                                        )
                                    }
                                }

                                is Resource.DataError -> {
                                    // Unlike the other streams, this one reads
                                    // ErrorManager.message. A null message shows nothing, and an
                                    // empty one shows "unknown error".
                                    showProgressBar(show = false)
                                    (resource.response as ErrorManager).message?.let { message ->
                                        showCustomSnackBar(
                                            requireView(),
                                            if (message.isNotEmpty()) message else "unknown error",
                                            Snackbar.LENGTH_SHORT,
                                            CustomSnackBar.SnackBarType.ERROR
                                        )
                                    }
                                }

                                is Resource.Exception -> {
                                    // A null exception text shows nothing, and an empty one shows
                                    // "unknown exception".
                                    showProgressBar(show = false)
                                    (resource.response as String?)?.let { message ->
                                        showCustomSnackBar(
                                            requireView(),
                                            if (message.isNotEmpty()) message else "unknown exception",
                                            Snackbar.LENGTH_SHORT,
                                            CustomSnackBar.SnackBarType.ERROR
                                        )
                                    }
                                }
                            }
                        }



                    // collectAsState() without an initial value only exists for StateFlow. It
                    // holds a Result until resetSaveDraftState clears it.
                    val saveDraftResult =
                        viewModel.saveDraftMutableLiveData.collectAsState().value

                    if (Objects.nonNull(saveDraftResult)) {
                        if (saveDraftResult!!.isSuccess) {
                            showCustomSnackBar(
                                requireView(), getString(R.string.success),
                                Snackbar.LENGTH_SHORT,
                                CustomSnackBar.SnackBarType.SUCCESS
                            )
                            if (!Objects.nonNull(findNavController())) {
                                findNavController().navigateUp()
                            } else {
                                NavigationController.navigateUp(findNavController())
                            }
                            // Cleared after handling, so the next recomposition does not repeat
                            // the snackbar and the navigation.
                            viewModel.resetSaveDraftState()
                        }
                        saveDraftResult!!.exceptionOrNull()?.let { e ->
                            e.message?.let { err ->
                                showCustomSnackBar(
                                    requireView(), err,
                                    Snackbar.LENGTH_SHORT,
                                    CustomSnackBar.SnackBarType.ERROR
                                )
                            }

                            // A failure is cleared even when its message is null and no snackbar
                            // was shown.
                            viewModel.resetSaveDraftState()
                        }


                    }


                    // Runs again only when a different settings value is set, not on every
                    // recomposition.
                    LaunchedEffect(responseObj.value) {
                        responseObj.value?.let { val responseObj = it
                            // A fresh list copy of unitSettings. It is empty when the response has
                            // none, so the facilities call never receives null here.
                            val arr = mutableListOf<UnitSetting>().apply {
                                if (!Objects.isNull(responseObj.unitSettings)) {
                                    addAll(responseObj.unitSettings!!.toList())
                                }
                            }
                            // The first-step data is built before the facility options.
                            constructJsonObjForFirstStep(
                                responseObj
                            )
                            prepareFacilitiesRealstateOptions(
                                responseObj.realStateFacilities?.toList(),
                                arr as List<UnitSetting>?,
                                onFacilitySelected = { fId, isChecked, iconUrl ->
                                    manageFacilityState(fId, isChecked, iconUrl)
                                }
                            )
                        }
                    }

                    // Step content needs both loaded settings and a positive step count. Without
                    // them the screen shows nothing, or the empty message.
                    if (Objects.nonNull(responseObj.value) && this@DynamicRequestFragment.stepCountState.intValue > 0) {
                        responseObj.value?.let { responseObj ->
                            Stepper(
                                modifier = Modifier.fillMaxWidth()
                                    .padding(horizontal = fontDimensionResourceDp(R.dimen.vertical_15dp)),
                                stepCount = stepCountState.intValue,
                                currentStepState = currentStepState,
                                blockScreenState = blockScreenState
                            )

                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = fontDimensionResourceDp(R.dimen.vertical_15dp))
                                    .weight(1f)
                                    .verticalScroll(rememberScrollState()),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Rendered page per step. Step 2 shows documents only when the
                                // settings list some. With an empty list it shows the terms page
                                // instead, and with a null list it shows nothing.
                                when (currentStepState.intValue) {
                                    1 -> {
                                        FirstPageScreen(
                                            blockScreenState = blockScreenState
                                        )
                                    }

                                    2 -> {
                                        responseObj.documents?.let { dcsList ->
                                            if (dcsList.isNotEmpty())
                                                SecondPageScreen(
                                                    blockScreenState = blockScreenState
                                                )
                                            else {
                                                ThirdPageScreen(
                                                    blockScreenState = blockScreenState
                                                )
                                            }
                                        }
                                    }

                                    3 -> {
                                        ThirdPageScreen(
                                            blockScreenState = blockScreenState
                                        )
                                    }
                                }
                            }
                        }
                    } else if (!isLoading && responseObj.value == null) {
                        // Shown only after loading has finished without settings, for example
                        // after a DataError or Exception on the settings stream.
                        EmptyItems(
                            message = "There's no settings for this property",
                            modifier = Modifier.fillMaxSize()
                        )
                    }


                }
            }

        )
    }




    companion object
}
