/*
 * Loads the list on every view creation and feeds the result to the adapter, showing an
 * empty-state view when the list is empty. Closing an item from the details dialog posts to
 * statusResponse, and a success runs the search again so the list shows the new status. The report
 * buttons open the reporting screen with a "type" argument that preselects lost or found.
 */
package com.calsavia.socienta.presentation.home.lost_and_found.items

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.databinding.DialogLostAndFoundDetailsBinding
import com.calsavia.socienta.databinding.FragmentLostFoundItemsBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.LostAndFoundItem
import com.calsavia.socienta.model.LostAndFoundType
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import com.calsavia.socienta.presentation.home.lost_and_found.LostAndFoundViewModel
import com.calsavia.socienta.utils.PreferenceManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The lost and found items of the user's communities; a tap shows an item's details, where its
 * reporter can close it. The two buttons report a lost or a found item (lostAndFoundFragment).
 */
@AndroidEntryPoint(RetryFragment::class)
class LostAndFoundItemsFragment : Hilt_LostAndFoundItemsFragment() {

    /**
     * This screen's own view model, not shared with the reporting screen.
     */
    private val viewModel: LostAndFoundViewModel by viewModels()
    lateinit var binding: FragmentLostFoundItemsBinding

    /**
     * The adapter comes from Hilt; its listener is set here once the view exists.
     */
    @Inject
    lateinit var itemsAdapter: LostAndFoundItemsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLostFoundItemsBinding.inflate(inflater, container, false)
        binding.itemsRecycler.adapter = itemsAdapter
        // The listener is replaced on each onCreateView, so it always targets the current view.
        itemsAdapter.listener = { showDetails(it) }
        binding.reportLost.setOnClickListener { report(LostAndFoundType.LOST.typeName) }
        binding.reportFound.setOnClickListener { report(LostAndFoundType.FOUND.typeName) }

        viewModel.items.observe(viewLifecycleOwner) { event ->
            when (val result = event.getContentIfNotHandled()) {
                is Resource.Success -> {
                    // A null body counts as empty, which shows the no-items view.
                    val items = (result.response as ArrayList<LostAndFoundItem>?).orEmpty()
                    itemsAdapter.submitList(items)
                    binding.noItems.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                }
                is Resource.DataError -> showSnack((result.response as ErrorManager).let { it.message ?: it.error ?: "" })
                is Resource.Exception -> showSnack(result.response.toString())
                else -> {}
            }
        }
        // A successful close re-runs the search instead of editing the shown list.
        viewModel.statusResponse.observe(viewLifecycleOwner) { event ->
            when (val result = event.getContentIfNotHandled()) {
                is Resource.Success -> viewModel.searchItems()
                is Resource.DataError -> showSnack((result.response as ErrorManager).let { it.message ?: it.error ?: "" })
                is Resource.Exception -> showSnack(result.response.toString())
                else -> {}
            }
        }
        // Runs on every view creation, including the return from the reporting screen.
        viewModel.searchItems()
        return binding.root
    }

    /**
     * LostAndFoundFragment reads "type" to check the matching button.
     */
    private fun report(type: String) =
        findNavController().navigate(R.id.lostAndFoundFragment, bundleOf("type" to type))

    /** The item's details; its reporter may close it while it is open. */
    private fun showDetails(item: LostAndFoundItem) {
        val details = DialogLostAndFoundDetailsBinding.inflate(layoutInflater)
        // Any type other than lost is shown as found.
        val type = getString(if (item.type == LostAndFoundType.LOST.typeName) R.string.lost_item else R.string.found_item)
        details.detailsTitle.text = listOfNotNull(item.catName, type).joinToString(" – ")
        // One line per value. Null values are dropped, and so are blank date and location.
        details.detailsText.text = listOfNotNull(item.referenceNumber, item.communityName, item.details,
            item.foundDate?.takeIf { it.isNotBlank() }, item.foundLocation?.takeIf { it.isNotBlank() }, item.status)
            .joinToString("\n")
        // The item belongs to the user when its contact equals the stored CONTACT_ID.
        val mine = item.contact == PreferenceManager.getInstance().getString("CONTACT_ID", "")
        // Shown only to the reporter and only while the status is not exactly "closed".
        details.closeItem.visibility = if (mine && item.status != LostAndFoundViewModel.CLOSED) View.VISIBLE else View.GONE
        val dialog = AlertDialog.Builder(requireContext()).setView(details.root).create()
        // The dialog closes without waiting; the outcome arrives through statusResponse.
        details.closeItem.setOnClickListener {
            viewModel.closeItem(item)
            dialog.dismiss()
        }
        details.dismiss.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
