/*
 * Shows ImportantInfoScreen in a Compose view inside a fragment, with nothing else on the screen.
 */
package com.calsavia.socienta.presentation.home.important_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.calsavia.socienta.presentation.home.more.important_info.ImportantInfoScreen
import dagger.hilt.android.AndroidEntryPoint

/**
 * The More tab's "Helpline & FAQs" destination (R.id.importantInfoFragment): it shows
 * ImportantInfoScreen under HomeActivity's toolbar.
 */
@AndroidEntryPoint(Fragment::class)
class ImportantInfoFragment : Hilt_ImportantInfoFragment() {

    /**
     * No layout is inflated; the returned ComposeView is the whole view. It is built on
     * requireContext(), so it needs an attached fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The screen is composed with no arguments, and the fragment reads none of its own.
        setContent { ImportantInfoScreen() }
    }
}
