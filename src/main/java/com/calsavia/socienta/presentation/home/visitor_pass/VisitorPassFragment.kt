/*
 * Shows a visitor pass in one of two modes, chosen once in onCreateView. With an "item" argument
 * it fills the fields from that request and locks them; otherwise it builds the form. In form
 * mode, setForm fills the unit spinner and records the label-to-ids map in units. submit checks
 * the three required fields and hands ids and text to the view model. onSent handles each state
 * posted on response: Loading disables the button, Success opens the confirmation, and either
 * error kind shows a snack bar.
 */
package com.calsavia.socienta.presentation.home.visitor_pass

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
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.databinding.FragmentVisitorPassBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.SerializableRequestResponse
import com.calsavia.socienta.presentation.home.offerMyUnits
import com.calsavia.socienta.presentation.home.showRequestHeader
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import com.google.gson.JsonParser
import dagger.hilt.android.AndroidEntryPoint

/**
 * A visitor pass: the user picks one of their units, names the visitor and the day of the visit,
 * then sends it; the confirmation follows. Opened with "item" (an existing visitor pass) it shows
 * that one read-only.
 */
@AndroidEntryPoint(RetryFragment::class)
class VisitorPassFragment : Hilt_VisitorPassFragment() {

    private val viewModel: VisitorPassViewModel by viewModels()
    lateinit var binding: FragmentVisitorPassBinding

    /** The units offered: label "unit, community" → (community id, unit id). */
    private var units: Map<String, Pair<String, String>> = emptyMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVisitorPassBinding.inflate(inflater, container, false)
        // Null when the screen was opened to create a pass, which selects the form.
        val item = arguments?.getParcelable<SerializableRequestResponse>("item")
        if (item != null) showRequest(item) else setForm()
        return binding.root
    }

    private fun setForm() {
        // The map's keys must be exactly the labels the spinner shows, because submit looks the
        // choice up by the spinner's current text.
        units = binding.unitSpinner.offerMyUnits()
        binding.submitBtn.setOnClickListener { submit() }
        // Only content that getContentIfNotHandled returns as non-null reaches onSent.
        viewModel.response.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { onSent(it) }
        }
    }

    /**
     * All three errors are set before the single return, so every missing field is marked at once.
     * For example, a chosen unit with an empty name and date marks two fields and sends nothing.
     */
    private fun submit() {
        val required = getString(R.string.this_field_is_required)
        // Null when the spinner text is not one of the offered labels, such as when nothing is
        // picked yet.
        val unit = units[binding.unitSpinner.text.toString()]
        val name = binding.visitorNameEditText.text.toString().trim()
        val date = binding.visitDateEditText.text.toString().trim()
        if (unit == null) binding.unitSpinner.error = required
        if (name.isEmpty()) binding.visitorNameEditText.error = required
        if (date.isEmpty()) binding.visitDateEditText.error = required
        if (unit == null || name.isEmpty() || date.isEmpty()) return
        // first is the community id and second the unit id, in the map's pair order. Remarks are
        // optional and may be an empty string.
        viewModel.submit(unit.first, unit.second, name, date, binding.remarksEditText.text.toString().trim())
    }

    private fun onSent(result: Resource<RequestResponse>) {
        // The button is re-enabled by Success or by either error, so a failed send can be retried.
        binding.submitBtn.isEnabled = result !is Resource.Loading
        // Success pops the form off the back stack inclusively, so back from the confirmation does
        // not return to it. Visitor and date are read from the fields again at this point.
        // DataError shows the ErrorManager message, else its error, else empty text. The when has
        // no Loading branch; only the button state changes then.
        when (result) {
            is Resource.Success -> findNavController().navigate(
                R.id.visitorRequestConfirmationFragment,
                bundleOf(
                    "REFERENCE" to result.response.referenceNumber,
                    "VISITOR" to binding.visitorNameEditText.text.toString().trim(),
                    "DATE" to binding.visitDateEditText.text.toString().trim()
                ),
                NavOptions.Builder().setPopUpTo(R.id.visitorPassRequestFragment, true).build()
            )
            is Resource.DataError -> showSnack((result.response as ErrorManager).let { it.message ?: it.error ?: "" })
            is Resource.Exception -> showSnack(result.response.toString())
        }
    }

    /** An existing visitor pass: its number, status, unit, visitor, day and remarks. */
    private fun showRequest(item: SerializableRequestResponse) {
        // Fills the reference, status and unit from the request.
        showRequestHeader(item, binding.referenceValue, binding.statusValue, binding.unitSpinner)
        // Null when stringJsonDetails is null or blank. Otherwise the text must parse to a JSON
        // object.
        val details = item.stringJsonDetails?.takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it).asJsonObject }
        // Returns null for a missing key or a JSON null, which leaves the field empty.
        fun detail(key: String) = details?.get(key)?.takeUnless { it.isJsonNull }?.asString
        binding.visitorNameEditText.setText(detail("visitorName"))
        binding.visitDateEditText.setText(detail("visitDate"))
        binding.remarksEditText.setText(detail("remarks"))
        // Locking the fields and hiding submit is what makes this mode read-only.
        listOf(binding.unitSpinner, binding.visitorNameEditText, binding.visitDateEditText, binding.remarksEditText)
            .forEach { it.isEnabled = false }
        binding.submitBtn.visibility = View.GONE
    }
}
