/*
 * Reads the PaymentAO argument once in onCreateView, loads the schedule through
 * PaymentScheduleViewModel and fills PaymentScheduleAdapter from its schedule LiveData, with
 * errors shown by showSnack. The adapter's Pay lambda captures that PaymentAO, and pay builds a
 * new PaymentAO from it for payFragment.
 */
package com.calsavia.socienta.presentation.home.payment_screen.payment_schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.LeasePaymentScheduleResponse
import com.calsavia.socienta.databinding.FragmentPaymentScheduleBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.PaymentAO
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The payment schedule of a managed ("pm") unit (argument DAO, the PaymentAO My units builds; the
 * unit's lease is asked for by the unit's id). Pay on an unpaid installment opens the pay screen
 * for its amount.
 */
@AndroidEntryPoint(RetryFragment::class)
class PaymentScheduleFragment : Hilt_PaymentScheduleFragment() {

    private val viewModel: PaymentScheduleViewModel by viewModels()
    lateinit var binding: FragmentPaymentScheduleBinding

    @Inject
    lateinit var adapter: PaymentScheduleAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPaymentScheduleBinding.inflate(inflater, container, false)
        val dao = arguments?.getParcelable<PaymentAO>("DAO")
        // A missing unit or community name is dropped, so only the unit name shows when
        // communityName is null.
        binding.unitName.text = listOfNotNull(dao?.unitName, dao?.communityName).joinToString(", ")
        binding.scheduleRecycler.adapter = adapter
        // Without a DAO argument, Pay clicks are ignored.
        adapter.listener = { installment -> dao?.let { pay(it, installment) } }
        // Loading, and an event already handled (null content), both fall to the else branch and
        // change nothing.
        viewModel.schedule.observe(viewLifecycleOwner) { event ->
            when (val result = event.getContentIfNotHandled()) {
                is Resource.Success -> {
                    val list = (result.response as ArrayList<LeasePaymentScheduleResponse>?).orEmpty()
                    adapter.submitList(list)
                    binding.noItems.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                }
                is Resource.DataError -> showSnack((result.response as ErrorManager).let { it.message ?: it.error ?: "" })
                is Resource.Exception -> showSnack(result.response.toString())
                else -> {}
            }
        }
        // With no DAO or no unit, the request is made with an empty id.
        viewModel.getSchedule(dao?.unit ?: "")
        return binding.root
    }

    /** The pay screen for the installment's amount on the same unit. */
    private fun pay(dao: PaymentAO, installment: LeasePaymentScheduleResponse) {
        // The new PaymentAO carries only these fields, so nothing else the schedule's DAO held
        // reaches the pay screen. The amount comes from the installment, not from the unit.
        val payment = PaymentAO().apply {
            community = dao.community
            communityName = dao.communityName
            landlord = dao.landlord
            unit = dao.unit
            unitName = dao.unitName
            amount = installment.amount
            amazonPaymentServicesURLs = dao.amazonPaymentServicesURLs
            paymentProcessing = dao.paymentProcessing
            paymentPolicies = dao.paymentPolicies
        }
        findNavController().navigate(R.id.payFragment, bundleOf("DAO" to payment))
    }
}
