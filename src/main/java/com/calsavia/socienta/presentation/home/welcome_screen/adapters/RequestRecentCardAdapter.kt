/*
 * Shows recent request cards, picking an icon and a display label from each card's request type,
 * and a text color and background from its status. onBindViewHolder passes the item at a position
 * to MyViewHolder.bind. bind writes the localized type label and status label back into the
 * RequestCard itself before handing it to the data binding, so the layout shows those strings. A
 * tap reports only the adapter position to ItemListener, and the caller looks up the card.
 * setListener has to run before the first tap, and creating the adapter logs one info line.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.calsavia.socienta.Socienta
import com.calsavia.socienta.databinding.RequestRecentCardBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.presentation.home.my_requests.provider.MyRequestsViewModel.RequestCard
import javax.inject.Inject

@Instrumented
class RequestRecentCardAdapter @Inject constructor() :
    ListAdapter<RequestCard, RequestRecentCardAdapter.MyViewHolder>(
        ItemDiffCallBacks()
    ) {

    private val TAG = "Emails Adapter"
    private lateinit var listener: ItemListener
    private var list = ArrayList<RequestCard>()

    init {
        LogInstrumentation.i(TAG, "Emails Adapter's initiated")
    }
    /**
     * Cards count as the same row when their status strings match. Contents are compared through
     * the model's equality. Because bind replaces status and type on the same object, the old item
     * seen here can already carry labels instead of raw values.
     */
    class ItemDiffCallBacks : DiffUtil.ItemCallback<RequestCard>() {
        override fun areItemsTheSame(oldItem: RequestCard, newItem: RequestCard): Boolean {
            return oldItem.status == newItem.status
        }

        override fun areContentsTheSame(oldItem: RequestCard, newItem: RequestCard): Boolean {
            return newItem == oldItem
        }
    }

    inner class MyViewHolder(private val binding: RequestRecentCardBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }
        /**
         * position and itemCount are passed in but not read here. The fourteen type branches each
         * set an icon and overwrite item.type with a localized label. A null request body or any
         * other type clears the icon, so a reused holder shows no stale image, and leaves
         * item.type as it was.
         */
        fun bind(item: RequestCard, position: Int, itemCount: Int) {

            // For example, a card whose body type equals RequestType.VISITOR.typeName gets
            // ic_visitor_pass, and its type becomes the visitor string.
            when (item.requestBody?.type) {
                RequestType.MOVE_IN.typeName -> {
                    binding.icon.setImageResource(R.drawable.ic_move_in_1)
                    item.type = Socienta.context.getString(R.string.move_in_w)
                }
                RequestType.VISITOR.typeName -> {
                    binding.icon.setImageResource(R.drawable.ic_visitor_pass)
                    item.type = Socienta.context.getString(R.string.visitor)
                }
                RequestType.MOVE_OUT.typeName -> {
                    binding.icon.setImageResource(R.drawable.ic_move_out)
                    item.type = Socienta.context.getString(R.string.move_out_w)
                }
                RequestType.GENERAL_REQUEST.typeName -> {
                    binding.icon.setImageResource(R.drawable.ic_send_email_1)
                    item.type = Socienta.context.getString(R.string.general_request_w)
                }
                RequestType.FACILITY_BOOKING.typeName -> {
                    binding.icon.setImageResource(R.drawable.ic_planner_1)
                    item.type = Socienta.context.getString(R.string.facility_booking_w)
                }
                RequestType.MAINTENANCE_REQUEST.typeName -> {
                    binding.icon.setImageResource(R.drawable.ic_work_1)
                    item.type = Socienta.context.getString(R.string.maintenace_request_w)
                }
                RequestType.ACCESS_CARD.typeName -> {
                    binding.icon.setImageResource(R.drawable.ic_card_payment_1)
                    item.type = Socienta.context.getString(R.string.access_card)
                }
                RequestType.REMOTE_BARRIER.typeName -> {
                    binding.icon.setImageResource(R.drawable.ic_steering_wheel_1)
                    item.type = Socienta.context.getString(R.string.remote_barrier)
                }
                RequestType.WORK_PERMIT.typeName -> {
                    binding.icon.setImageResource(R.drawable.ic_business_1)
                    item.type = Socienta.context.getString(R.string.work_permit)
                }
                RequestType.BECOME_LANDLORD.typeName -> {
                    binding.icon.setImageResource(R.drawable.ic_landlord_1)
                    item.type = Socienta.context.getString(R.string.become_a_landlord)
                }
                RequestType.BECOME_TENANT.typeName -> {
                    binding.icon.setImageResource(R.drawable.ic_tenant_1)
                    item.type = Socienta.context.getString(R.string.become_a_tenant)
                }
                RequestType.VIEW_UNIT.typeName -> {
                    binding.icon.setImageResource(R.drawable.ic_city_buildings_1)
                    item.type = Socienta.context.getString(R.string.unit_viewing)
                }
                RequestType.LOST_FOUND.typeName -> {
                    binding.icon.setImageResource(R.drawable.ic_lost_found)
                    item.type = Socienta.context.getString(R.string.lost_and_found)
                }
                RequestType.PROOF_OF_PAYMENT.typeName -> {
                    binding.icon.setImageResource(R.drawable.ic_proof_pay)
                    item.type = Socienta.context.getString(R.string.proof_payment)
                }
                else -> binding.icon.setImageDrawable(null)
            }

            // The keys are raw lowercase values and matching is case-sensitive. Each branch also
            // accepts its label, so a rebind of the same item keeps its colors.
            when (item.status) {
                "approved", Socienta.context.getString(R.string.approval) -> {
                    // For example, a card with status "approved" gets the approval label,
                    // my_orange_2 text and the offWhite background. On a later bind its status
                    // already equals that label, so it lands in this same branch and looks the
                    // same.
                    item.status = Socienta.context.getString(R.string.approval)
                    binding.status.setTextColor(ContextCompat.getColor(Socienta.context, R.color.my_orange_2))
                    binding.lytParent.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.offWhite))
                }
                "declined", "Declined" -> {
                    // This label is a fixed literal rather than a string resource, so it is the
                    // same in every locale. The branch accepts both the raw value and the literal.
                    item.status = "Declined"
                    binding.status.setTextColor(ContextCompat.getColor(Socienta.context, R.color.my_red_2))
                    binding.lytParent.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.my_orange_1))
                }
                "pending", Socienta.context.getString(R.string.pending) -> {
                    item.status = Socienta.context.getString(R.string.pending)
                    binding.status.setTextColor(ContextCompat.getColor(Socienta.context, R.color.my_primary_1))
                    binding.lytParent.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.my_orange_1))
                }
                "rejected", Socienta.context.getString(R.string.rejected) -> {
                    item.status = Socienta.context.getString(R.string.rejected)
                    binding.status.setTextColor(ContextCompat.getColor(Socienta.context, R.color.my_red_2))
                    binding.lytParent.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.my_orange_1))
                }
                "new", Socienta.context.getString(R.string._new) -> {
                    item.status = Socienta.context.getString(R.string._new)
                    binding.status.setTextColor(ContextCompat.getColor(Socienta.context, R.color.my_primary_1))
                    binding.lytParent.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.card_color_1))
                }
                else -> {
                    // Any other status keeps its text unchanged and gets the primary text color on
                    // the card_color_1 background. Setting both colors here also clears colors
                    // left on a reused holder by an earlier branch.
                    binding.status.setTextColor(ContextCompat.getColor(Socienta.context, R.color.my_primary_1))
                    binding.lytParent.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.card_color_1))
                }
            }
            // The item is bound only after the mutations above, so the layout reads the new type
            // label and status label.
            binding.item = item
            binding.executePendingBindings()
        }

        /**
         * The when has only an else branch, so every tap reports adapterPosition instead of the
         * card. The listener is lateinit, so a tap before setListener throws.
         */
        override fun onClick(v: View?) {
            if (v != null) {
                when (v.id) {
                    else -> listener.onItemClicked(adapterPosition)
                }
            }
        }

    }

    fun setListener(listener: ItemListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder = MyViewHolder(
        RequestRecentCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position, itemCount)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    interface ItemListener {
        fun onItemClicked(position: Int)
    }

}
