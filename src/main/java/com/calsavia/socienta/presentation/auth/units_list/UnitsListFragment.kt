/*
 * Loads units through UnitsListViewModel and receives them on two LiveData streams:
 * communitiesUnits carries a request's progress and outcome, and finalList carries a ready list.
 * Both feed setUnits, which sorts the copy kept here and reapplies the current search text, so a
 * reload keeps the filter. A tap stores the unit and posts SELECT_UNIT on the view model's
 * actions, and that observer writes the result and pops the screen. All observers use
 * viewLifecycleOwner, so they are removed along with the view.
 */
package com.calsavia.socienta.presentation.auth.units_list

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.databinding.FragmentUnitsListBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.Unit
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import com.calsavia.socienta.presentation.auth.units_list.provider.UnitsListViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

/**
 * The unit picker. With COMMUNITY_ID (and BUILDING_ID, empty for every building) it lists the
 * units there: the signed-in contact's own when MINE, else all of the community's. Without
 * arguments it lists the contact's own units. A search box narrows the list by unit number; the
 * unit tapped goes back to the previous screen as UNIT_ID, UNIT_NAME and UNIT_OBJECT.
 */
@AndroidEntryPoint(RetryFragment::class)
class UnitsListFragment : Hilt_UnitsListFragment() {

    private val viewModel: UnitsListViewModel by viewModels()
    private lateinit var binding: FragmentUnitsListBinding

    @Inject
    lateinit var adapter: UnitsListAdapter

    /** The units loaded last, sorted by number; the search narrows what is shown from these. */
    private val units = ArrayList<Unit>()
    /**
     * Set by a row tap just before SELECT_UNIT is posted. The action handler reads it and does
     * nothing while it is null.
     */
    private var selectedUnit: Unit? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_units_list, container, false)
        binding.viewModel = viewModel
        binding.unitsListRecycleView.adapter = adapter
        // The tap does not navigate here. It posts on actions, so navigation happens in the
        // observer set up in setObservers.
        adapter.onUnitClicked = { unit ->
            selectedUnit = unit
            viewModel.actions.value = Event(UnitsListAction.SELECT_UNIT)
        }
        binding.unitsListSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Filters on each change. A null s counts as an empty query and shows every unit.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                show(s?.toString().orEmpty())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        setObservers()
        loadUnits()
        return binding.root
    }

    /**
     * A missing or empty COMMUNITY_ID requests the contact's own units everywhere; otherwise MINE
     * picks the contact's units over the whole community's. onRetryClicked calls this, so a retry
     * repeats the same request.
     */
    private fun loadUnits() {
        val communityId = arguments?.getString("COMMUNITY_ID").orEmpty()
        val buildingId = arguments?.getString("BUILDING_ID").orEmpty()
        when {
            communityId.isEmpty() -> viewModel.fetchMyUnits()
            arguments?.getBoolean("MINE", false) == true -> viewModel.getMyUnits(communityId, buildingId)
            else -> viewModel.getCommunityUnits(communityId, arguments?.getString("COMMUNITY_NAME").orEmpty(), buildingId)
        }
    }

    override fun onRetryClicked() {
        loadUnits()
    }

    private fun setUnits(list: List<Unit>) {
        units.clear()
        // The sort key is the number, or the name when the number is blank. The keys compare as
        // strings, so "101", "20" and the name "Villa" sort in that order.
        units.addAll(list.sortedBy { it.number.ifBlank { it.name } })
        show(binding.unitsListSearchEditText.text?.toString().orEmpty())
    }

    /** Shows the units whose number or name holds the text (all of them for a blank text). */
    private fun show(text: String) {
        // The query and both fields are lower-cased with the same default locale, so "a-1" finds
        // "A-12".
        val query = text.trim().lowercase(Locale.getDefault())
        val shown = if (query.isEmpty()) units else units.filter {
            it.number.lowercase(Locale.getDefault()).contains(query) || it.name.lowercase(Locale.getDefault()).contains(query)
        }
        adapter.submitList(shown)
        // The empty message shows both when nothing loaded and when the search matches nothing.
        binding.unitsListNoItemsTextView.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun setObservers() {
        viewModel.communitiesUnits.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<ArrayList<Unit>>> {
            override fun onEventUnhandledContent(t: Resource<ArrayList<Unit>>) {
                when (t) {
                    is Resource.Loading -> showProgressBar(binding.unitProgressBar, true)
                    is Resource.Success -> {
                        showProgressBar(binding.unitProgressBar, false)
                        // A null response counts as an empty list and so shows the empty message.
                        setUnits(t.response.orEmpty())
                    }
                    is Resource.DataError -> {
                        showProgressBar(binding.unitProgressBar, false)
                        // The casts require that DataError carries an ErrorManager and Exception
                        // carries a String; any other payload throws ClassCastException.
                        showRetryMessage((t.response as ErrorManager).error)
                    }
                    is Resource.Exception -> {
                        showProgressBar(binding.unitProgressBar, false)
                        showRetryMessage(t.response as String)
                    }
                }
            }
        }))

        // This list has no loading state, so the progress bar is left as it is.
        viewModel.finalList.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<ArrayList<Unit>> {
            override fun onEventUnhandledContent(t: ArrayList<Unit>) {
                setUnits(t)
            }
        }))

        viewModel.actions.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<UnitsListAction> {
            override fun onEventUnhandledContent(t: UnitsListAction) {
                when (t) {
                    // UNIT_NAME uses the same number-or-name fallback as the sort.
                    UnitsListAction.SELECT_UNIT -> selectedUnit?.let { unit ->
                        // Written before the pop, while the caller is still the previous entry.
                        findNavController().previousBackStackEntry?.savedStateHandle?.apply {
                            set("UNIT_ID", unit.id)
                            set("UNIT_NAME", unit.number.ifBlank { unit.name })
                            set("UNIT_OBJECT", unit)
                        }
                        // The three values remain in the previous entry's savedStateHandle after
                        // the pop.
                        findNavController().popBackStack()
                    }
                }
            }
        }))
    }
}
