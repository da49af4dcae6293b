/*
 * Chooses one of two modes from its arguments when the view is created. With "item", every input
 * is disabled and the stored item is loaded by id into the fields. Otherwise it fills the
 * community list, loads categories, checks the fields locally and sends a LostAndFoundRequest. On
 * success it replaces itself with the thanks screen. The communities map and
 * viewModel.categoryList turn the spinners' displayed text back into ids.
 */
package com.calsavia.socienta.presentation.home.lost_and_found

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.LostAndFoundRequest
import com.calsavia.socienta.data.remote.responses.IdResponse
import com.calsavia.socienta.data.requests.MyUnitsRequests
import com.calsavia.socienta.databinding.FragmentLostAndFoundBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.LostAndFoundItem
import com.calsavia.socienta.model.LostAndFoundType
import com.calsavia.socienta.model.SerializableRequestResponse
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Reporting a lost or a found item (argument "type": lost or found, preselected): its community,
 * category, description, day and place; the thanks screen follows. Opened with "item" (a lost and
 * found request of my requests) it shows that item read-only.
 */
@AndroidEntryPoint(RetryFragment::class)
class LostAndFoundFragment : Hilt_LostAndFoundFragment() {

    /**
     * The view model is scoped to this fragment, so it is not shared with the items list screen.
     */
    private val viewModel: LostAndFoundViewModel by viewModels()
    /**
     * The binding is set in onCreateView; touching it earlier throws.
     */
    lateinit var binding: FragmentLostAndFoundBinding

    /** The communities offered: name → id. */
    private val communities = LinkedHashMap<String, String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLostAndFoundBinding.inflate(inflater, container, false)
        // An item without an id is still looked up, using an empty id.
        val item = arguments?.getParcelable<SerializableRequestResponse>("item")
        if (item != null) showItem(item.id ?: "") else setForm()
        return binding.root
    }

    private fun setForm() {
        // A missing or unknown "type" leaves both buttons unchecked, so submit flags the type
        // until one is picked.
        when (arguments?.getString("type")) {
            LostAndFoundType.LOST.typeName -> binding.lost.isChecked = true
            LostAndFoundType.FOUND.typeName -> binding.found.isChecked = true
        }
        // Entries are keyed by display name, in communitiesMap order. Two communities with the
        // same name share one entry, and the later id wins.
        MyUnitsRequests.communitiesMap.values.forEach { communities[it.name ?: ""] = it.community ?: "" }
        binding.communitySpinner.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, communities.keys.toList()))
        // Picking an entry clears the error submit set on that spinner.
        binding.communitySpinner.setOnItemClickListener { _, _, _, _ -> binding.communitySpinner.error = null }
        binding.categorySpinner.setOnItemClickListener { _, _, _, _ -> binding.categorySpinner.error = null }
        // Registered before getCategories. The view model stores categoryList before posting
        // Success, so the adapter reads the new list.
        viewModel.categories.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled()
            // Only Success changes the spinner; on other results its list stays as it was.
            if (result is Resource.Success) binding.categorySpinner.setAdapter(
                ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, viewModel.categoryList)
            )
        }
        viewModel.getCategories()
        binding.submitBtn.setOnClickListener { submit() }
        viewModel.response.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { onSent(it) }
        }
    }

    /**
     * No checked button gives -1, which maps to null.
     */
    private fun type(): String? = when (binding.typeGroup.checkedRadioButtonId) {
        R.id.lost -> LostAndFoundType.LOST.typeName
        R.id.found -> LostAndFoundType.FOUND.typeName
        else -> null
    }

    /**
     * Date and location are optional. The four required checks run independently, so every missing
     * field is marked at once before returning.
     */
    private fun submit() {
        val required = getString(R.string.this_field_is_required)
        val type = type()
        // The spinner text must match a name exactly. Typed text that is not in the list gives
        // null and so an error.
        val community = communities[binding.communitySpinner.text.toString()]
        // With duplicate category names, the first match supplies the id.
        val category = viewModel.categoryList.firstOrNull { it.name == binding.categorySpinner.text.toString() }
        val details = binding.detailsEditText.text.toString().trim()
        // The type error has no field of its own, so it is shown on the found button.
        if (type == null) binding.found.error = required
        if (community == null) binding.communitySpinner.error = required
        if (category == null) binding.categorySpinner.error = required
        if (details.isEmpty()) binding.detailsEditText.error = required
        if (type == null || community == null || category == null || details.isEmpty()) return
        viewModel.submit(LostAndFoundRequest(
            type = type,
            community = community,
            itemCategory = category.id,
            details = details,
            foundDate = binding.dateEditText.text.toString().trim(),
            foundLocation = binding.locationEditText.text.toString().trim()
        ))
    }

    private fun onSent(result: Resource<IdResponse>) {
        // The button is disabled only while Loading and is enabled again on any other result.
        binding.submitBtn.isEnabled = result !is Resource.Loading
        when (result) {
            is Resource.Success -> findNavController().navigate(
                R.id.thanksSubmittingRequestFragment,
                bundleOf("ID" to result.response.id, "REQUEST" to type()),
                NavOptions.Builder().setPopUpTo(R.id.lostAndFoundFragment, true).build()
            )
            is Resource.DataError -> showSnack((result.response as ErrorManager).let { it.message ?: it.error ?: "" })
            is Resource.Exception -> showSnack(result.response.toString())
        }
    }

    /** A reported item, read-only: its number, status, type and what the report said. */
    private fun showItem(id: String) {
        // The fields are disabled rather than hidden, so the loaded values stay readable.
        listOf(binding.lost, binding.found, binding.communitySpinner, binding.categorySpinner, binding.detailsEditText,
            binding.dateEditText, binding.locationEditText).forEach { it.isEnabled = false }
        binding.submitBtn.visibility = View.GONE
        // Observed before getItem below, so the result is not missed.
        viewModel.item.observe(viewLifecycleOwner) { event ->
            when (val result = event.getContentIfNotHandled()) {
                is Resource.Success -> {
                    val item = result.response as LostAndFoundItem
                    binding.referenceValue.text = item.referenceNumber
                    binding.referenceValue.visibility = View.VISIBLE
                    binding.statusValue.text = item.status
                    binding.statusValue.visibility = View.VISIBLE
                    // A type other than lost or found leaves both buttons unchecked.
                    binding.lost.isChecked = item.type == LostAndFoundType.LOST.typeName
                    binding.found.isChecked = item.type == LostAndFoundType.FOUND.typeName
                    binding.communitySpinner.setText(item.communityName)
                    binding.categorySpinner.setText(item.catName)
                    binding.detailsEditText.setText(item.details)
                    binding.dateEditText.setText(item.foundDate)
                    binding.locationEditText.setText(item.foundLocation)
                }
                is Resource.DataError -> showSnack((result.response as ErrorManager).let { it.message ?: it.error ?: "" })
                is Resource.Exception -> showSnack(result.response.toString())
                else -> {}
            }
        }
        // Loads the item named by the argument, whose result reaches the observer above.
        viewModel.getItem(id)
    }
}
