/*
 * Shows a list of request buttons whose rows are matched by their type string. onCreateViewHolder
 * inflates a row binding, and onBindViewHolder passes the item to MyViewHolder.bind, which sets
 * two badges before handing the item to the data binding. A tap goes back through getItem to the
 * ItemListener, so setListener has to be called before the first tap.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calsavia.socienta.databinding.ItemRequestButtonBinding
import com.calsavia.socienta.model.RequestButtonModel
import com.calsavia.socienta.model.RequestType

class RequestButtonsAdapter :
    ListAdapter<RequestButtonModel, RequestButtonsAdapter.MyViewHolder>(
        ItemDiffCallBacks()
    ) {

    private val TAG = "Emails Adapter"
    private lateinit var listener: ItemListener
    private var list = ArrayList<RequestButtonModel>()

    /**
     * Rows count as the same item when their type strings match, so two buttons with one type are
     * treated as one row. Content changes are found through the model's equality.
     */
    class ItemDiffCallBacks : DiffUtil.ItemCallback<RequestButtonModel>() {
        override fun areItemsTheSame(oldItem: RequestButtonModel, newItem: RequestButtonModel): Boolean {
            return oldItem.type == newItem.type
        }

        override fun areContentsTheSame(oldItem: RequestButtonModel, newItem: RequestButtonModel): Boolean {
            return newItem == oldItem
        }
    }

    inner class MyViewHolder(private val binding: ItemRequestButtonBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }
        /**
         * Each badge needs both the matching type and its flag, and the == true checks treat a
         * null flag as false. Both branches set visibility every time, so a reused holder never
         * keeps a badge from an earlier row.
         */
        fun bind(item: RequestButtonModel, position: Int, itemCount: Int) {

            if (item.type == RequestType.LOST_FOUND.typeName && item.redFlag == true) {
                binding.badgeRedIcon.visibility = View.VISIBLE
            } else {
                binding.badgeRedIcon.visibility = View.GONE
            }

            if (item.type == RequestType.PROOF_OF_PAYMENT.typeName && item.isNewProofOfPayment == true) {
                binding.badgeNewIcon.visibility = View.VISIBLE
            } else {
                binding.badgeNewIcon.visibility = View.GONE
            }

            binding.item = item
            binding.executePendingBindings()
        }

        /**
         * The when has only an else branch, so a tap on any view id reports the row's current
         * item. The listener is lateinit, so a tap before setListener throws.
         */
        override fun onClick(v: View?) {
            if (v != null) {
                when (v.id) {
                    else -> listener.onItemClicked(getItem(adapterPosition))
                }
            }
        }

    }

    fun setListener(listener: ItemListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder = MyViewHolder(
        ItemRequestButtonBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position, itemCount)
    }

    interface ItemListener {
        fun onItemClicked(item: RequestButtonModel)
    }
}
