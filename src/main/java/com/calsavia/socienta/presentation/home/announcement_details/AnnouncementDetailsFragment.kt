/*
 * Shows the details of one announcement. It inflates a data-binding layout, takes the
 * AnnouncementResponse stored under "item" in the fragment arguments, binds it to the layout and
 * loads its body into the details view as HTML.
 */
package com.calsavia.socienta.presentation.home.announcement_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.calsavia.socienta.data.remote.responses.AnnouncementResponse
import com.calsavia.socienta.databinding.FragmentAnnouncementDetailsBinding
import com.calsavia.socienta.dubai_south.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class AnnouncementDetailsFragment :
    Hilt_AnnouncementDetailsFragment() {

    lateinit var binding: FragmentAnnouncementDetailsBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_announcement_details,
            container,
            false)
        // If the arguments or the item are missing, the layout is returned unbound and nothing is
        // loaded.
        arguments?.let {
            val item = it.getParcelable<AnnouncementResponse>("item")
            item?.let{
               binding.item = it
               // No base URL or history URL is given, so the body is shown as standalone text/html
               // decoded as UTF-8.
               binding.announcementDetailsDetails.loadDataWithBaseURL(null, it.body, "text/html", "UTF-8", null)
            }

        }

        return binding.root
    }
}
