/*
 * Shows the confirmation screen after a request is submitted and routes the user onward when they
 * tap next. onAttach reads the ID and REQUEST arguments, maps the request type to a display label
 * and, for most types, asks the view model to load the request. onCreateView then writes a first
 * message from that label. The response observer later replaces it with a message that carries the
 * loaded reference number. The label also picks the next button's target: lost and found items go
 * to their list, and every other label goes to the user's requests.
 */
package com.calsavia.socienta.presentation.home.thanks_submitting_request

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.databinding.FragmentThanksSubmittingRequestBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.LostAndFoundType
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(RetryFragment::class)
@Instrumented
class ThanksSubmittingRequestFragment : Hilt_ThanksSubmittingRequestFragment() {

    val viewModel : ThanksSubmittingRequestViewModel by viewModels()
    lateinit var binding :FragmentThanksSubmittingRequestBinding
    /**
     * Display label for the submitted request. It is set from the REQUEST argument in onAttach and
     * compared against localized strings in onCreateView and in the click listener.
     */
    var request:String = ""
        private set
    /**
     * Set when the REQUEST value matches none of the known types. Such requests are shown under
     * their raw name with the id from the arguments, and no lookup is made.
     */
    private var isDynamicRequest = false
    /**
     * Request id taken from the ID argument; it stays empty when the key is absent.
     */
    private var id:String = ""


    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_thanks_submitting_request, container, false)
        LogInstrumentation.d("TAG", "ThanksSubmittingRequestFragment onCreateView: id $id")
        LogInstrumentation.d("TAG", "ThanksSubmittingRequestFragment onCreateView: request $request")
        // Runs after onAttach, so request and id already hold the argument values. Lost and found
        // messages carry no id. Facility booking shows the argument id directly, because that type
        // is never loaded.
        when (request) {
            getString(R.string.lost_item), getString(R.string.found_item) -> {
                binding.message.text =
                        "Your ${request} request ${getString(R.string.is_received)}"
            }
            getString(R.string.facility_booking_w) -> {
                binding.message.text =
                        "Your ${request} request with id: $id ${getString(R.string.is_received)}" + "\n\n" +
                                "${getString(R.string.ull_receive_email)}"
            }
            else -> {
                // The reference number is filled in by the observer once the request is loaded
                binding.message.text =
                        "Your ${request} request with id:  ${getString(R.string.is_received)}" + "\n\n" +
                                "${getString(R.string.ull_receive_email)}"
            }
        }

        // Replaces whatever the when block wrote. An unknown name lands in the else branch, which
        // leaves the id blank, so this puts the argument id back.
        if (isDynamicRequest){
            binding.message.text = "Your ${request} request with id:  $id ${getString(R.string.is_received)}" + "\n\n" +
                    "${getString(R.string.ull_receive_email)}"
        }


        // Compares against the same localized labels that onAttach assigned. A label change in the
        // resources therefore changes the route.
        binding.next.setOnClickListener {
            if (request == getString(R.string.lost_item) || request == getString(R.string.found_item) ) {
                findNavController().navigate(ThanksSubmittingRequestFragmentDirections.actionThankYouFragmentToLostAndFoundItemsFragment())
            } else {
                findNavController().navigate(ThanksSubmittingRequestFragmentDirections.actionThankYouFragmentToMyRequestsFragment())
            }
        }

        setObservers()

        return binding.root
    }

    /**
     * Must run after binding is assigned, because the callbacks write to binding.message.
     * Observing with viewLifecycleOwner ties the callbacks to this view's lifetime.
     */
    private fun setObservers() {
        viewModel.response.observe(viewLifecycleOwner, EventObserver(
                object : EventObserver.EventUnhandledContent<Resource<RequestResponse>> {
                    override fun onEventUnhandledContent(event: Resource<RequestResponse>) {
                        when (event) {
                            is Resource.Success -> {
                                // Fills the blank id with the loaded reference number; a null
                                // number prints as nothing.
                                binding.message.text =
                                        "Your $request request with id:  ${(event.response as RequestResponse).referenceNumber ?: ""} ${
                                            getString(R.string.is_received)}" + "\n\n" +
                                                "${getString(R.string.ull_receive_email)}"
                            }
                            is Resource.Loading -> {

                            }
                            is Resource.DataError -> {
                                // A failed load only offers a retry message, and the first message
                                // stays on screen.
                                showRetryMessage("Could not load request number because of ${(event.response as ErrorManager).error}")
                            }
                            is Resource.Exception -> {
                                showRetryMessage("Could not load request number because of ${event.response.toString()}")
                            }
                        }
                    }
                }
        ))
    }

    /**
     * Runs before onCreateView, so the fields read there are ready. id is read first because every
     * getRequestById call below uses it. getString with a default gives an empty string for a
     * missing key, so these blocks are skipped only when there are no arguments at all.
     */
    override fun onAttach(context: Context) {


        arguments?.getString("ID", "")?.let {
            id = it
        }

        arguments?.getString("REQUEST", "")?.let {
            LogInstrumentation.d("TAG", "ThanksSubmittingRequestFragment onAttach: $it")
            when (it) {
                RequestType.MOVE_IN.typeName -> {
                    viewModel.getRequestById(id)
                    request = getString(R.string.move_in_w)
                }
                RequestType.MOVE_OUT.typeName -> {
                    viewModel.getRequestById(id)
                    request = getString(R.string.move_out_w)
                }
                RequestType.GENERAL_REQUEST.typeName -> {
                    viewModel.getRequestById(id)
                    request = getString(R.string.general_request_w)
                }
                RequestType.MAINTENANCE_REQUEST.typeName -> {
                    viewModel.getRequestById(id)
                    request = getString(R.string.maintenace_request_w)
                }
                // Facility bookings are not loaded, so their message relies on the id passed in
                // the arguments.
                RequestType.FACILITY_BOOKING.typeName -> {
                    request = getString(R.string.facility_booking_w)
                }
                RequestType.ACCESS_CARD.typeName -> {
                    viewModel.getRequestById(id)
                    request = getString(R.string.access_card)
                }
                RequestType.REMOTE_BARRIER.typeName -> {
                    viewModel.getRequestById(id)
                    request = getString(R.string.remote_barrier)
                }
                RequestType.WORK_PERMIT.typeName -> {
                    viewModel.getRequestById(id)
                    request = getString(R.string.work_permit)
                }
                RequestType.BECOME_LANDLORD.typeName -> {
                    viewModel.getRequestById(id)
                    request = getString(R.string.become_a_landlord)
                }
                RequestType.BECOME_TENANT.typeName -> {
                    viewModel.getRequestById(id)
                    request = getString(R.string.become_a_tenant)
                }
                RequestType.VIEW_UNIT.typeName -> {
                    viewModel.getRequestById(id)
                    request = getString(R.string.unit_viewing)
                }

                RequestType.PROOF_OF_PAYMENT.typeName -> {
                    viewModel.getRequestById(id)
                    request = getString(R.string.proof_payment)
                }

                // Lost and found entries skip the lookup, and their messages carry no id.
                LostAndFoundType.LOST.typeName -> {
                    request = getString(R.string.lost_item)
                }
                LostAndFoundType.FOUND.typeName -> {
                    request = getString(R.string.found_item)
                }
                else -> {
                    // Any other name is kept verbatim as the label, for example a REQUEST value of
                    // "Pet Registration" is shown as is.
                    request = it
                    isDynamicRequest = true
                }
            }
        }

        super.onAttach(context)
    }
}
