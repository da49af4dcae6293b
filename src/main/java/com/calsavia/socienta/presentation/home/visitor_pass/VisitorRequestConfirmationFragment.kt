/*
 * Formats the sent pass's reference, visitor and date into one message. Each argument falls back
 * to an empty string when missing.
 */
package com.calsavia.socienta.presentation.home.visitor_pass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.databinding.FragmentVisitorConfirmationBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The visitor pass just sent (arguments REFERENCE, VISITOR, DATE); Done goes to my requests.
 */
@AndroidEntryPoint(RetryFragment::class)
class VisitorRequestConfirmationFragment : Hilt_VisitorRequestConfirmationFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentVisitorConfirmationBinding.inflate(inflater, container, false)
        binding.message.text = getString(
            R.string.visitor_pass_received,
            arguments?.getString("REFERENCE") ?: "",
            arguments?.getString("VISITOR") ?: "",
            arguments?.getString("DATE") ?: ""
        )
        binding.next.setOnClickListener {
            // Pops back to the home screen, keeping it, before opening my requests. Back from my
            // requests then returns home rather than to this confirmation or the form.
            findNavController().navigate(
                R.id.myRequestsFragment, null,
                NavOptions.Builder().setPopUpTo(R.id.welcomeScreenFragment, false).build()
            )
        }
        return binding.root
    }
}
