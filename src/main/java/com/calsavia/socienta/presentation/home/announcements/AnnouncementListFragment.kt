/*
 * Shows the list of announcements. On view creation it hands the injected adapter a reference to
 * itself as click listener and subscribes to the view model's response through EventObserver. Only
 * after that does it ask the view model to fetch. Each Resource state then drives the progress
 * bar, a snack bar message or a list update, and a success sorts the list newest first before
 * showing it or the empty-state text. Retry fetches again, and a row click navigates to the
 * details screen with the adapter's item at that position.
 */
package com.calsavia.socienta.presentation.home.announcements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.AnnouncementResponse
import com.calsavia.socienta.databinding.FragmentAnnouncementListBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(RetryFragment::class)
class AnnouncementListFragment : Hilt_AnnouncementListFragment(), AnnouncementsListAdapter.ItemListener {
    @Inject
    lateinit var adapter: AnnouncementsListAdapter
    /**
     * viewModels() scopes the view model to this fragment, so it survives view recreation while
     * the fragment lives.
     */
    val viewModel: AnnouncementsListViewModel by viewModels()

    lateinit var binding: FragmentAnnouncementListBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_announcement_list,
            container,
            false)
        // The adapter is attached before the observers are set, because a success result calls
        // updateView, which submits to this adapter.
        setUpAdapter()
        setObservers()
        viewModel.fetchAnnouncements()
        return binding.root
    }

    private fun setUpAdapter() {
        adapter.setListener(this)
        binding.announcementsListAnnouncementsRecyclerView.adapter = adapter
    }

    private fun setObservers() {
        // Observing with viewLifecycleOwner ties the subscription to the view, so no result
        // touches a destroyed binding.
        viewModel.response.observe(viewLifecycleOwner,
            EventObserver(object :
                EventObserver.EventUnhandledContent<Resource<ArrayList<AnnouncementResponse>>> {
                override fun onEventUnhandledContent(event: Resource<ArrayList<AnnouncementResponse>>) {
                    // The bar is hidden first for every state, and the Loading branch shows it
                    // again.
                    showProgressBar(binding.announcementsListProgressBar, false)
                    when (event) {
                        is Resource.Success -> {
                            val list = event.response as ArrayList<AnnouncementResponse>
                            binding.announcementsListProgressBar.visibility=View.GONE
                            // Newest announcements first
                            if (list.size > 1) {
                                // This sorts in place the same list that is then submitted to the
                                // adapter, using the natural order of dateSent. For example, items
                                // dated 1, 3 and 2 end up as 3, 2, 1.
                                list.sortByDescending {
                                    it.dateSent
                                }
                            }
                            updateView(list)

                        }
                        is Resource.DataError -> {
                            // A data error with a null message still shows a snack bar, with the
                            // text "Null Message".
                            showSnack(
                                (event.response as ErrorManager).message ?: "Null Message"
                            )
                            binding.announcementsListProgressBar.visibility=View.GONE
                        }
                        is Resource.Exception -> {
                            // Exceptions are shown through their string form, whatever type the
                            // response holds.
                            showSnack("${event.response}")
                            binding.announcementsListProgressBar.visibility=View.GONE
                        }
                        is Resource.Loading -> showProgressBar(
                            binding.announcementsListProgressBar, true
                        )
                    }
                }


            })
        )
    }

    /**
     * An empty list shows the no-items text and hides the RecyclerView. It is still submitted, so
     * the adapter drops any earlier rows.
     */
    fun updateView(list: ArrayList<AnnouncementResponse>) {
        if (list.isEmpty()) {
            binding.announcementsListNoItemsTextView.visibility=View.VISIBLE
            binding.announcementsListAnnouncementsRecyclerView.visibility=View.GONE
        } else {
            binding.announcementsListNoItemsTextView.visibility=View.GONE
            binding.announcementsListAnnouncementsRecyclerView.visibility=View.VISIBLE
        }
        adapter.submitList(list)
        // This redraws every row in addition to the diff that submitList works out.
        adapter.notifyDataSetChanged()
    }

    override fun onRetryClicked() {
        super.onRetryClicked()
        // The new result reaches the UI through the same observer set up in setObservers.
        viewModel.fetchAnnouncements()

    }

    override fun onItemClicked(position: Int) {
        // The position comes from the adapter's click callback and indexes currentList, the list
        // most recently submitted.
        val item = adapter.currentList[position]
        val action =
            AnnouncementListFragmentDirections.actionAnnouncementListFragmentToAnnouncementDetailsFragment(
                item)
        findNavController().navigate(action)
    }
}
