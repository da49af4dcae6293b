/*
 * Shows a searchable list of properties, sorted by community name, and sends the chosen one back
 * to the previous screen. onCreateView builds the binding and subscribes to the view model's
 * events. It also wires the search box to the adapter and hands the RecyclerView to the view model
 * with the MINE and REQUEST_TYPE arguments. A selection event writes the choice into the previous
 * back stack entry's savedStateHandle, under community or building keys depending on the
 * COMMUNITY_ID argument, and then pops this screen. Load-state events drive the progress bar and
 * the retry message.
 */
package com.calsavia.socienta.presentation.auth.properties

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.PropertiesResponse
import com.calsavia.socienta.databinding.FragmentPropertiesBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_PropertiesFragment with RetryFragment as its superclass, which supplies
 * showProgressBar, showRetryMessage and the onRetryClicked hook.
 */
@AndroidEntryPoint(RetryFragment::class)
@Instrumented
class PropertiesFragment : Hilt_PropertiesFragment() {

    private val TAG = "PropertiesFragment"
    /**
     * Scoped to this fragment, so the view model, with its result list and adapter, outlives view
     * recreation, and onCreateView binds them again each time.
     */
    private val viewModel: PropertiesViewModel by viewModels()

    private lateinit var binding: FragmentPropertiesBinding
    private var fetch = false
    /**
     * Stays null unless the arguments carry REQUEST_TYPE; the same value is used for the first
     * bind and for every retry.
     */
    private var requestType: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_properties, container, false)
        // The binding is assigned before setObservers so that the observers can reach
        // unitProgressBar when an event arrives; reading the lateinit binding earlier would throw.
        binding.viewModel = viewModel

        setObservers()

        binding.propertiesListSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A non-empty query always filters the full result, so typing "ab" and then "abc"
                // filters the whole list both times. Clearing the box resubmits the full list.
                if (!s.isNullOrEmpty()) viewModel.adapter.filterOf(s.toString(), viewModel.result) else viewModel.adapter.submitList(viewModel.result)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // False when there are no arguments or when the MINE key is missing.
        val mine = arguments?.getBoolean("MINE", false) ?: false
        val args = this.arguments
        if (args != null) {
            if (args.getString("REQUEST_TYPE") != null) {
                LogInstrumentation.d(TAG, "onCreateView: requestType ${args.getString("REQUEST_TYPE")}")
                requestType = args.getString("REQUEST_TYPE")
            }
        }
        LogInstrumentation.i(PropertiesFragment::class.java.simpleName, "Mine value is: $mine")
        viewModel.bind(binding.propertiesListRecycleView, mine, requestType)
        fetch = false

        // Sorts the view model's list in place by community_name before it is shown, so both the
        // first display and the list restored on clearing the search keep that order.
        viewModel.result.sortBy { it.community_name }
        viewModel.adapter.submitList(viewModel.result)
        // Forces every row to rebind, whatever the submitted list changed.
        viewModel.adapter.notifyDataSetChanged()

        binding.propertiesListRecycleView.adapter = viewModel.adapter

        viewModel.adapter.setList(viewModel.result)

        return binding.root
    }

    /**
     * Repeats the load with the request type read from the arguments, so a retry asks for the same
     * kind of list.
     */
    override fun onRetryClicked() {
        viewModel.getProperties(requestType)
    }

    private fun setObservers() {
        // Observing through viewLifecycleOwner stops delivery once the view is destroyed. Only
        // SELECT_PROPERTY is acted on; every other action falls into the empty branch.
        viewModel.actions.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<PropertiesListAction> {
            override fun onEventUnhandledContent(event: PropertiesListAction) {
                when (event) {
                    PropertiesListAction.SELECT_PROPERTY -> {


                        // An empty or missing COMMUNITY_ID argument sends the selection back under
                        // the COMMUNITY_* keys. A non-empty one sends the same selection back
                        // under the BUILDING_* keys.
                        if (arguments?.getString("COMMUNITY_ID").isNullOrEmpty()) {
                            // Results go into the previous back stack entry's savedStateHandle and
                            // must be written before popping, because afterwards that entry is no
                            // longer the previous one. With no previous entry nothing is stored,
                            // but the pop still runs.
                            // A property is a building: its community goes back as COMMUNITY_ID.
                            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                "COMMUNITY_ID",
                                viewModel.selectedCommunityObject?.communityM?.id ?: viewModel.selectedCommunityId
                            )
                            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                "COMMUNITY_NAME",
                                viewModel.selectedCommunityName
                            )
                            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                "COMMUNITY_OBJECT",
                                viewModel.selectedCommunityObject
                            )

                            val controller: NavController = findNavController()
                            // Either way this screen is popped once. A NavHostController goes
                            // through New Relic's NavigationController wrapper, and any other
                            // controller pops directly.
                            if (controller is NavHostController) NavigationController.popBackStack(controller) else controller.popBackStack()
                        } else {
                            // Here the id is selectedCommunityId itself, without the communityM
                            // lookup used for COMMUNITY_ID, and the name goes back as
                            // BUILDING_NUM.
                            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                "BUILDING_ID",
                                viewModel.selectedCommunityId
                            )
                            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                "BUILDING_NUM",
                                viewModel.selectedCommunityName
                            )
                            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                "BUILDING_OBJECT",
                                viewModel.selectedCommunityObject
                            )

                            val controller: NavController = findNavController()
                            if (controller is NavHostController) NavigationController.popBackStack(controller) else controller.popBackStack()
                        }


                    }
                    else -> {
                    }
                }
            }

        }))

        viewModel.response.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<ArrayList<PropertiesResponse>>> {
            override fun onEventUnhandledContent(event: Resource<ArrayList<PropertiesResponse>>) {
                // Loading shows the progress bar and every other state hides it; only the two
                // failure states add a retry message.
                when (event) {
                    is Resource.Loading -> {
                        LogInstrumentation.i(TAG, "Response is LOADING")
                        showProgressBar(binding.unitProgressBar, true)
                    }
                    is Resource.Success -> {
                        LogInstrumentation.i(TAG, "Response is SUCCESS")
                        showProgressBar(binding.unitProgressBar, false)
                    }
                    is Resource.DataError -> {
                        LogInstrumentation.i(TAG, "Response is DATA_ERROR")
                        showProgressBar(binding.unitProgressBar, false)
                        // A DataError response is expected to be an ErrorManager and an Exception
                        // response a String; these casts throw if a response of another type
                        // arrives.
                        showRetryMessage((event.response as ErrorManager).error)
                    }
                    is Resource.Exception -> {
                        LogInstrumentation.i(TAG, "Response is EXCEPTION")
                        showProgressBar(binding.unitProgressBar, false)
                        showRetryMessage(event.response as String)
                    }
                }
            }

        }))
    }

    override fun onAttach(context: Context) {
        fetch = true
        super.onAttach(context)
    }
}
