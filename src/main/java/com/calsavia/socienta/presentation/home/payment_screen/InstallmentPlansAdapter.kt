/*
 * Keeps the selection as one adapter position rather than in the items. A click in MyViewHolder
 * moves selectedPosition, rebinds the old and new rows and reports the plan to the listener given
 * to setListener. onBindViewHolder checks a row's radio button only at that position, and rows are
 * diffed by plan_code.
 */
package com.calsavia.socienta.presentation.home.payment_screen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calsavia.socienta.databinding.ItemPlanDetailsBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.PlanDetails

/**
 * The installment plans of the chosen card issuer: each row shows its number of installments and
 * the amount per month; a click selects the row (its radio button) and reports the plan.
 */
class InstallmentPlansAdapter :
    ListAdapter<PlanDetails, InstallmentPlansAdapter.MyViewHolder>(PlanDetailsDiffCallBacks()) {

    /**
     * Until setListener is called, clicks still move the selection but report nothing.
     */
    private var listener: ItemListener? = null

    /** The row last clicked; a new list clears it. */
    private var selectedPosition = RecyclerView.NO_POSITION

    inner class MyViewHolder(private val binding: ItemPlanDetailsBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            // The row and its radio button share onClick, so tapping either one selects the row
            // the same way.
            itemView.setOnClickListener(this)
            binding.planRadioButton.setOnClickListener(this)
        }

        fun bind(item: PlanDetails, selected: Boolean) {
            val context = binding.root.context
            // A missing number_of_installment reads as 1; a missing amount or currency shows as
            // empty text.
            binding.planTitle.text =
                context.getString(R.string.installments_count, item.number_of_installment ?: 1)
            binding.planAmount.text = context.getString(
                R.string.amount_per_month,
                item.amountPerMonth.orEmpty(),
                item.currency_code.orEmpty()
            )
            binding.planRadioButton.isChecked = selected
        }

        override fun onClick(view: View?) {
            val position = bindingAdapterPosition
            // A holder with no adapter position, such as one being removed, ignores the click.
            if (position == RecyclerView.NO_POSITION) return
            val previous = selectedPosition
            selectedPosition = position
            // Rebinding the old row unchecks it: moving from row 2 to row 0 rebinds row 2
            // unchecked and row 0 checked.
            if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
            notifyItemChanged(position)
            listener?.onItemClicked(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(ItemPlanDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(getItem(position), position == selectedPosition)
    }

    override fun submitList(list: List<PlanDetails>?) {
        val previous = selectedPosition
        selectedPosition = RecyclerView.NO_POSITION
        // A row kept by the diff would keep its radio button checked, so that row is bound again.
        super.submitList(list) {
            // Runs once the new list is applied; previous < itemCount skips an index the new list
            // lacks, e.g. previous 3 in a two-plan list.
            if (previous != RecyclerView.NO_POSITION && previous < itemCount) notifyItemChanged(previous)
        }
    }

    fun setListener(listener: ItemListener) {
        this.listener = listener
    }

    interface ItemListener {
        fun onItemClicked(item: PlanDetails)
    }

    class PlanDetailsDiffCallBacks : DiffUtil.ItemCallback<PlanDetails>() {
        /**
         * Matching on plan_code lets a plan whose other fields changed update in place; == on
         * PlanDetails decides whether it is rebound.
         */
        override fun areItemsTheSame(oldItem: PlanDetails, newItem: PlanDetails): Boolean =
            oldItem.plan_code == newItem.plan_code

        override fun areContentsTheSame(oldItem: PlanDetails, newItem: PlanDetails): Boolean =
            oldItem == newItem
    }
}
