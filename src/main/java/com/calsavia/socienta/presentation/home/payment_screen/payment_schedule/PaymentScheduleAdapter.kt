/*
 * Shows LeasePaymentScheduleResponse rows with a ListAdapter. ScheduleViewHolder.bind fills the
 * due date, amount and status and wires Pay to the adapter's listener lambda, which
 * PaymentScheduleFragment sets. Rows are matched by id and rebound only when the due date, amount
 * or status changes.
 */
package com.calsavia.socienta.presentation.home.payment_screen.payment_schedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calsavia.socienta.data.remote.responses.LeasePaymentScheduleResponse
import com.calsavia.socienta.databinding.PaymentScheduleListItemBinding

/**
 * The installments of a payment schedule: due day, amount in AED, status; an unpaid one shows Pay,
 * which goes to [listener].
 */
class PaymentScheduleAdapter :
    ListAdapter<LeasePaymentScheduleResponse, PaymentScheduleAdapter.ScheduleViewHolder>(DiffCallBack()) {

    /**
     * Read when Pay is clicked, not when the row is bound, so setting it after binding still takes
     * effect; while null, Pay does nothing.
     */
    var listener: ((LeasePaymentScheduleResponse) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ScheduleViewHolder(PaymentScheduleListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ScheduleViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ScheduleViewHolder(private val binding: PaymentScheduleListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LeasePaymentScheduleResponse) {
            binding.dueDate.text = item.dueDate
            // A missing amount shows as AED 0.0.
            binding.amount.text = "AED ${item.amount ?: 0.0}"
            binding.status.text = item.status
            // Only the exact lowercase status "paid" hides Pay; any other status, including null,
            // shows it.
            binding.payBtn.visibility = if (item.status == PAID) View.GONE else View.VISIBLE
            // The click listener is set again on each bind, so a recycled view always pays for its
            // current item.
            binding.payBtn.setOnClickListener { listener?.invoke(item) }
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<LeasePaymentScheduleResponse>() {
        override fun areItemsTheSame(oldItem: LeasePaymentScheduleResponse, newItem: LeasePaymentScheduleResponse) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: LeasePaymentScheduleResponse, newItem: LeasePaymentScheduleResponse) =
            oldItem.dueDate == newItem.dueDate && oldItem.amount == newItem.amount && oldItem.status == newItem.status
    }

    private companion object {
        const val PAID = "paid"
    }
}
