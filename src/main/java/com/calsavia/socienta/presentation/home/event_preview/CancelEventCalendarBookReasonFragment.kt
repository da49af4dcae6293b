/*
 * Collects a cancellation reason and returns it to the screen that opened this one through the
 * navigation back stack. Tapping submit rejects blank input, writes the text under "reasonCancel"
 * in the previous entry's saved state, then pops back.
 */
package com.calsavia.socienta.presentation.home.event_preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.databinding.FragmentCancelEventCalendarBookReasonBinding
import com.calsavia.socienta.dubai_south.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class CancelEventCalendarBookReasonFragment : Hilt_CancelEventCalendarBookReasonFragment() {

    lateinit var binding: FragmentCancelEventCalendarBookReasonBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_cancel_event_calendar_book_reason,
            container, false
        )


        binding.submitBtn.setOnClickListener {
            val reason = binding.reasonEditText.text.toString()

            // isBlank also rejects whitespace-only input such as "   ", so the user stays here
            // with the error shown.
            if (reason.isBlank()) {
                binding.reasonEditText.error = getString(R.string.this_field_is_required)
                return@setOnClickListener
            }

            // Hand the entered reason back to the previous screen before leaving
            findNavController().previousBackStackEntry?.savedStateHandle?.set("reasonCancel", binding.reasonEditText.text.toString())
            // The value is set before popping so the previous screen can read it when it resumes;
            // with no previous entry, nothing is stored but the pop still runs.
            findNavController().popBackStack()
        }

        return binding.root
    }


}
