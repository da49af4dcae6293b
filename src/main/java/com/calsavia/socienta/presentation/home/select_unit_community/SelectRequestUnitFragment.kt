/*
 * Lets the user pick a property and a unit, then opens the request screen named by the "REQUEST"
 * argument. onCreateView reads that argument, wires the submit button, pre-fills a single owned
 * property, and subscribes to results that the property and unit picker screens write into this
 * back-stack entry's saved state. All choices live in the shared SelectRequestUnitModel, which is
 * bound to the layout. The view model's action events open the pickers. The submit click reads the
 * model and the request type to decide whether, and where, to navigate.
 */
package com.calsavia.socienta.presentation.home.select_unit_community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.BuildingsListResponse
import com.calsavia.socienta.data.remote.responses.CommunitiesResponse
import com.calsavia.socienta.data.remote.responses.CommunityM
import com.calsavia.socienta.data.remote.responses.PropertiesResponse
import com.calsavia.socienta.databinding.FragmentSelectRequestUnitBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.SelectRequestUnitModel
import com.calsavia.socienta.model.fragment.fragments_with_loading.ProgressBarFragments
import com.calsavia.socienta.presentation.home.HomeActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects through the generated Hilt_SelectRequestUnitFragment base class, which itself
 * extends ProgressBarFragments.
 */
@AndroidEntryPoint(ProgressBarFragments::class)
class SelectRequestUnitFragment : Hilt_SelectRequestUnitFragment() {

    lateinit var binding: FragmentSelectRequestUnitBinding
    private val viewModel by viewModels<SelectUnitCommunityViewModel>()
    private var selectedCommunity = ""
    /**
     * Matched against RequestType typeName values. If the argument is absent it stays empty, so no
     * request branch matches and submit only runs the validation checks.
     */
    private var nextRequest = ""
    /**
     * Set by the auto-select step or by a picked property. Maintenance navigation needs it, and
     * does nothing while it is null.
     */
    private var communityObj: CommunitiesResponse? = null
    /**
     * Holds the chosen community, building and unit ids and names. The pickers and the submit
     * validation all read and write this one instance.
     */
    private var model = SelectRequestUnitModel()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_select_request_unit, container, false
        )
        binding.viewModel = viewModel
        // getString with a default yields a non-null value, so this only skips assignment when
        // arguments itself is null.
        arguments?.getString("REQUEST", "")?.let { nextRequest = it }

        // Facility booking needs a building but no unit, so the unit picker is hidden. The cast
        // assumes the host activity is HomeActivity.
        if (nextRequest == RequestType.FACILITY_BOOKING.typeName) {
            binding.plsSlctUnit.visibility = View.GONE
            binding.unitSpinnerContainer.root.visibility = View.GONE

            (requireActivity() as HomeActivity).binding.toolbarTitle.text = getString(R.string.select_community)
        }
        setListener()
        setViews()
        // The picker-result observers are attached before the model is bound, and after
        // autoSelectUnit has filled any single-property defaults.
        checkFieldsSelection()

        binding.model = model
        setValueObserver()
        setObservers()
        return binding.root
    }

    private fun setViews() {
        autoSelectUnit()
        binding.communitySpinnerContainer.myTitle = getString(R.string.property)
        binding.communitySpinnerContainer.myHint = "${getString(R.string.property)}*"
        binding.communitySpinnerContainer.myRequired = true
        binding.unitSpinnerContainer.myTitle = getString(R.string.unit_no)
        binding.unitSpinnerContainer.myHint = "${getString(R.string.unit_no)}*"
        binding.unitSpinnerContainer.myRequired = true
    }

    private fun autoSelectUnit() {
        viewModel.mySingleProperty?.let {
            // Runs only while no community is chosen, so a selection already in the model is never
            // overwritten. The property's id is used as the building id.
            if (model.communityId.isEmpty()) {
                model.communityId = it.communityM?.id ?: ""
                model.buildingId = ""
                model.unitId = ""
                model.communityName = it.subCommunityName ?: ""
                model.buildingId = it.id
                model.buildingName = it.subCommunityName ?: ""
                communityObj = it.communityM
                // Fills the unit only when the view model resolves one for this community and
                // building pair. For example, a property whose community is c1 and whose building
                // is b1 gives getSingleUnit("c1", "b1"), and a non-null result sets both unitId
                // and unitName.
                viewModel.getSingleUnit(model.communityId, model.buildingId)?.let { unit ->
                    model.unitId = unit.id
                    model.unitName = unit.name
                }
            }
        }
    }

    private fun setListener() {
        binding.submitBtn.setOnClickListener {
            // The checks run in order: community first, then unit. Facility booking is exempt from
            // the unit check and instead checks the building in its own branch below.
            if (model.communityId.isBlank()) {
                showSnack(getString(R.string.please_select_community))
                return@setOnClickListener
            }

            if (model.unitId.isBlank() && nextRequest != RequestType.FACILITY_BOOKING.typeName) {
                showSnack(
                    getString(R.string.please_select_unit)
                )
                return@setOnClickListener
            }

            // Each request type gets its own destination. Move-in and move-out pass validation but
            // do not navigate.
            if (nextRequest == RequestType.GENERAL_REQUEST.typeName) {
                findNavController().navigate(
                    SelectRequestUnitFragmentDirections.actionSelectRequestUnitFragmentToGeneralRequestFragment(
                        model.communityId,
                        model.unitId
                    )
                )
            } else if (nextRequest == RequestType.MAINTENANCE_REQUEST.typeName) {
                // The maintenance screen receives a CommunityM built from the id, name and
                // settings of the stored community object, together with the unit id, in a bundle.
                communityObj?.let { obj ->
                    val communityObjIntent = CommunityM(
                        id = obj.id,
                        name = obj.name,
                        settings = obj.settings
                    )
                    val bundle = Bundle()
                    bundle.putParcelable("COMMUNITY_OBJECT", communityObjIntent)
                    bundle.putString("UNIT_ID", model.unitId)

                    // popUpTo with inclusive true removes this selector from the back stack, so
                    // pressing back from the maintenance screen skips it.
                    findNavController().navigate(
                        R.id.maintenanceRequestFragment, bundle, NavOptions.Builder()
                            .setPopUpTo(R.id.selectRequestUnitFragment, true)
                            .build()
                    )
                }
            } else if (nextRequest == RequestType.MOVE_IN.typeName) {
                // move-in requests have no next screen here
            } else if (nextRequest == RequestType.MOVE_OUT.typeName) {
                // move-out requests have no next screen here
            } else if (nextRequest == RequestType.FACILITY_BOOKING.typeName) {
                // A community can be set without a building, for example through a COMMUNITY_ID
                // result that clears the building, so the building is checked separately here.
                if (model.buildingId.isBlank()) {
                    showSnack(getString(R.string.please_select_building))
                    return@setOnClickListener
                }
                findNavController().navigate(
                    SelectRequestUnitFragmentDirections.actionSelectRequestUnitFragmentToFacilityBookingFragment(
                        model.communityId,
                        model.buildingId
                    )
                )
            }

        }
    }

    private fun setObservers() {
        viewModel.response.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<ArrayList<BuildingsListResponse>>> {
            override fun onEventUnhandledContent(state: Resource<ArrayList<BuildingsListResponse>>) {
                // The progress bar is shown only for Loading and is hidden for each of the three
                // terminal states.
                if (state is Resource.Loading) {
                    showProgressBar(binding.selectUnitProgressBar, true)
                } else if (state is Resource.Success) {
                    showProgressBar(binding.selectUnitProgressBar, false)
                    val unitList = state.response as ArrayList<BuildingsListResponse>
                    if (unitList.size > 1) {
                        unitList.sortBy { it.name }
                    }
                } else if (state is Resource.DataError) {
                    showProgressBar(binding.selectUnitProgressBar, false)
                    val data = state.response as ErrorManager
                    // The snackbar appears only when the error manager carries a message. A null
                    // error hides the progress bar silently.
                    if (data.error != null) {
                        showSnack(
                            data.error.orEmpty()
                        )
                    }
                } else if (state is Resource.Exception) {
                    showProgressBar(binding.selectUnitProgressBar, false)
                    // Exception results are expected to carry their message as a String response.
                    val data = state.response as String
                    showSnack(data)
                }
            }
        }))

        viewModel.action.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<SelectUnitActions> {
            override fun onEventUnhandledContent(event: SelectUnitActions) {
                onFieldSelected(event)
            }
        }))
    }

    private fun onFieldSelected(action: SelectUnitActions) {
        when (action) {
            // MINE=true is passed to the properties list.
            SelectUnitActions.SELECT_PROPERTY -> {
                val bundle = Bundle()
                bundle.putBoolean("MINE", true)
                findNavController().navigate(R.id.propertiesFragment, bundle)
            }
            // A unit list is scoped to a community and a building, so both must be chosen before
            // the unit picker opens.
            SelectUnitActions.SELECT_UNIT -> {
                if (model.communityId.isEmpty()) {
                    showSnack(
                        getString(R.string.please_select_community)
                    )
                    return
                }
                if (model.buildingId.isEmpty()) {
                    showSnack(
                        getString(R.string.please_select_building_first)
                    )
                    return
                }

                val bundle = Bundle()
                bundle.putBoolean("MINE", true)
                bundle.putString("COMMUNITY_ID", model.communityId ?: "")
                bundle.putString("BUILDING_ID", model.buildingId ?: "")

                findNavController().navigate(R.id.unitsListFragment, bundle)
            }
        }
    }


    private fun checkFieldsSelection() {
        // The picker screens return their choices by writing keys into this entry's saved state.
        // Each LiveData delivers them once this view's lifecycle is active.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("COMMUNITY_ID")
            ?.observe(
                viewLifecycleOwner
            ) { result ->
                if (model.communityId != result) {
                    model.communityId = result
                    model.buildingId = ""
                    model.buildingName = ""
                    model.unitId = ""
                    model.unitName = ""
                }
            }

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("COMMUNITY_NAME")
            ?.observe(
                viewLifecycleOwner
            ) { result ->
                model.communityName = result
            }

        // A picked property sets the building and replaces the community with the property's own
        // community when it has one. It then clears the old unit and tries to auto-fill a unit.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<PropertiesResponse>("COMMUNITY_OBJECT")
            ?.observe(
                viewLifecycleOwner
            ) { result ->
                model.buildingId = result.id
                model.buildingName = result.subCommunityName ?: ""

                communityObj = result.communityM
                // The community is the one the property belongs to. The unit lookup uses it
                // together with the building just chosen.
                result.communityM?.id?.let { model.communityId = it }
                model.unitId = ""
                model.unitName = ""
                // This runs after the community id may have changed above, so the lookup uses the
                // pair that matches the property just picked.
                viewModel.getSingleUnit(model.communityId, model.buildingId)?.let { unit ->
                    model.unitId = unit.id
                    model.unitName = unit.name
                }
            }

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("UNIT_ID")
            ?.observe(
                viewLifecycleOwner
            ) { result ->
                model.unitId = result
            }

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("UNIT_NAME")
            ?.observe(
                viewLifecycleOwner
            ) { result ->
                model.unitName = result
            }

        // These removals follow the registrations above, so each LiveData has already been
        // obtained before its key is removed from the saved state.
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("COMMUNITY_ID")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("COMMUNITY_NAME")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("UNIT_ID")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("UNIT_NAME")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<PropertiesResponse>("BUILDING_OBJECT")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<PropertiesResponse>("COMMUNITY_OBJECT")
    }

    private fun setValueObserver() {
    }
}
