package com.calsavia.socienta.presentation.home.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.databinding.FragmentNotificationsBinding
import com.calsavia.socienta.model.Notifications
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The user's notifications (R.id.notificationsFragment, opened from the home's top bar): those not
 * opened yet in adapter, under "New", and the opened ones in adapterOlder, under "Older". Each row
 * is titled by its kind and request type (NotificationsAdapter).
 */
@AndroidEntryPoint(Fragment::class)
class NotificationsFragment : Hilt_NotificationsFragment(), NotificationsAdapter.CommunityItemListener {

    @Inject
    lateinit var adapter: NotificationsAdapter

    @Inject
    lateinit var adapterOlder: NotificationsAdapter

    lateinit var binding: FragmentNotificationsBinding

    private val viewModel: NotificationsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        adapter.setListener(this)
        adapterOlder.setListener(this)
        binding.notificationsRecyclerView.adapter = adapter
        binding.notificationsOlderRecyclerView.adapter = adapterOlder

        viewModel.notificationsResponse.observe(viewLifecycleOwner) { event ->
            val response = event.getContentIfNotHandled() ?: return@observe
            binding.notificationsProgressBar.visibility =
                if (response is Resource.Loading) View.VISIBLE else View.GONE
            when (response) {
                is Resource.Success -> showNotifications(response.response ?: emptyList())
                is Resource.DataError -> showError((response.response as ErrorManager).message)
                is Resource.Exception -> showError(response.response as String)
            }
        }
        viewModel.getNotifications()
        return binding.root
    }

    private fun showNotifications(list: List<Notifications>) {
        val (older, new) = list.partition { it.status == "opened" }
        adapter.submitList(new)
        adapterOlder.submitList(older)
        binding.notificationsNewTitle.visibility = if (new.isEmpty()) View.GONE else View.VISIBLE
        binding.notificationsOlderTitle.visibility = if (older.isEmpty()) View.GONE else View.VISIBLE
        binding.notificationsNoItemsTextView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun showError(message: String?) {
        if (!message.isNullOrBlank()) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * A notification carries no request to open (only its kind and request type), so a tap
     * does nothing more than the row's ripple.
     */
    override fun onCommunityClicked(item: Notifications, position: Int) {}
}
