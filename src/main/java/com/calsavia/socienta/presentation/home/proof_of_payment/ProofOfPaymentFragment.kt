/*
 * Picks one of two modes from the "item" argument. setForm wires the unit picker, receipt upload
 * and submit for a new proof, while showRequest fills the same views from an existing request and
 * disables them. Receipts for a new proof live in viewModel.receipts and are copied into
 * payRecieptFileListAdapter on each change. The upload screen hands a FileModel back through this
 * back stack entry's saved state, and send results arrive on viewModel.response for onSent.
 */
package com.calsavia.socienta.presentation.home.proof_of_payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.IdResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.databinding.FragmentProofOfPaymentBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.SerializableRequestResponse
import com.calsavia.socienta.presentation.home.offerMyUnits
import com.calsavia.socienta.presentation.home.showRequestHeader
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import com.calsavia.socienta.utils.FileAdapter
import com.calsavia.socienta.utils.FileModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Proof of payment: the user picks one of their units, gives the amount paid and remarks and
 * uploads the receipts (through the document upload screen), then sends it; the thanks screen
 * follows. Opened with "item" (an existing proof of payment) it shows that one read-only.
 */
@AndroidEntryPoint(RetryFragment::class)
class ProofOfPaymentFragment : Hilt_ProofOfPaymentFragment(), FileAdapter.ItemListener {

    private val viewModel: ProofOfPaymentViewModel by viewModels()
    lateinit var binding: FragmentProofOfPaymentBinding

    @Inject
    lateinit var payRecieptFileListAdapter: FileAdapter

    /** The units offered: label "unit, community" → (community id, unit id). */
    private var units: Map<String, Pair<String, String>> = emptyMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProofOfPaymentBinding.inflate(inflater, container, false)
        binding.recyclerReceipts.adapter = payRecieptFileListAdapter
        payRecieptFileListAdapter.listener = this
        // The adapter gets this fragment both as its item listener, whose onCardClicked removes a
        // receipt, and as listenerFragment.
        payRecieptFileListAdapter.listenerFragment = this

        val item = arguments?.getParcelable<SerializableRequestResponse>("item")
        if (item != null) showRequest(item) else setForm()
        return binding.root
    }

    private fun setForm() {
        // offerMyUnits fills the spinner and returns the label map that submit looks the spinner's
        // text up in, so text not in the map counts as no unit.
        units = binding.unitSpinner.offerMyUnits()

        binding.uploadReceipt.setOnClickListener {
            findNavController().navigate(R.id.docuementUploadFragment, bundleOf("types" to arrayListOf("OTHER_DOC")))
        }
        // A receipt comes back from the upload screen on this entry's saved state.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<FileModel>("file_model")
            ?.observe(viewLifecycleOwner) { file ->
                file ?: return@observe
                // Removing the key after reading it stops the same receipt from being added again
                // when the observer is delivered the saved value anew, e.g. after the view is
                // recreated.
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<FileModel>("file_model")
                viewModel.receipts.add(file)
                payRecieptFileListAdapter.submitList(viewModel.receipts.toList())
            }

        binding.submitBtn.setOnClickListener { submit() }
        viewModel.response.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { onSent(it) }
        }
    }

    private fun submit() {
        val required = getString(R.string.this_field_is_required)
        val unit = units[binding.unitSpinner.text.toString()]
        val amount = binding.amountEditText.text.toString().trim()
        if (unit == null) binding.unitSpinner.error = required
        if (amount.toDoubleOrNull() == null) binding.amountEditText.error = required
        if (viewModel.receipts.isEmpty()) showSnack(getString(R.string.receipt_required))
        // All three checks run before this return, so every missing part is marked at once: no
        // unit and no receipt mark the spinner and show the snack in one tap.
        if (unit == null || amount.toDoubleOrNull() == null || viewModel.receipts.isEmpty()) return
        // Passes the community id and then the unit id from the map's pair, with trimmed remarks
        // that may be empty.
        viewModel.submit(unit.first, unit.second, amount, binding.remarksEditText.text.toString().trim())
    }

    private fun onSent(result: Resource<IdResponse>) {
        // The button is disabled while Loading and enabled again for any other result, so a failed
        // send can be retried.
        binding.submitBtn.isEnabled = result !is Resource.Loading
        // On success, the thanks screen gets the new id and the request type name, and the
        // inclusive popUpTo removes this form from the back stack.
        when (result) {
            is Resource.Success -> findNavController().navigate(
                R.id.thanksSubmittingRequestFragment,
                bundleOf("ID" to result.response.id, "REQUEST" to RequestType.PROOF_OF_PAYMENT.typeName),
                NavOptions.Builder().setPopUpTo(R.id.proofOfPaymentFragment, true).build()
            )
            is Resource.DataError -> showSnack((result.response as ErrorManager).let { it.message ?: it.error ?: "" })
            is Resource.Exception -> showSnack(result.response.toString())
        }
    }

    /** An existing proof of payment: its number, status, unit, amount, remarks and receipts. */
    private fun showRequest(item: SerializableRequestResponse) {
        showRequestHeader(item, binding.referenceValue, binding.statusValue, binding.unitSpinner)
        // An absent or JSON-null amount or remarks leaves its field empty.
        val details = viewModel.details(item.stringJsonDetails)
        binding.amountEditText.setText(details.get("amount")?.takeUnless { it.isJsonNull }?.asString)
        binding.remarksEditText.setText(details.get("remarks")?.takeUnless { it.isJsonNull }?.asString)
        listOf(binding.unitSpinner, binding.amountEditText, binding.remarksEditText).forEach { it.isEnabled = false }
        binding.uploadReceipt.visibility = View.GONE
        binding.submitBtn.visibility = View.GONE
        payRecieptFileListAdapter.showDeleteButtons(false)
        // Stored receipts come from fetchDocs, not viewModel.receipts, and are shown without
        // delete buttons; only a Success result changes the list.
        viewModel.fetchingDocs.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled()
            if (result is Resource.Success) {
                // Each document becomes an uploaded FileModel with its id as uuid; a null url,
                // name or id becomes an empty string.
                payRecieptFileListAdapter.submitList((result.response as ArrayList<UploadFileResponse>?).orEmpty().map { doc ->
                    FileModel(doc.url ?: "", doc.name ?: "").apply { uuid = doc.id ?: ""; uploaded = true }
                })
            }
        }
        // Without an id, no documents are fetched and the receipt list stays empty.
        item.id?.let { viewModel.fetchDocs(it) }
    }

    /** The remove button of a receipt not sent yet. */
    override fun onCardClicked(item: FileModel) {
        // Removes from the view model's list, which outlives the view, then submits a copy,
        // because ListAdapter ignores the same list instance being submitted again.
        viewModel.receipts.remove(item)
        payRecieptFileListAdapter.submitList(viewModel.receipts.toList())
    }
}
