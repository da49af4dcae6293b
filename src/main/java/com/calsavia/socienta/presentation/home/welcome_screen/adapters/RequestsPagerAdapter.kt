/*
 * Shows pages of request buttons, each page holding a four-column grid RecyclerView that is built
 * in code and added to the inflated page layout. Each bind gives the grid a new
 * RequestButtonsAdapter with this adapter as its listener, then submits that page's buttons. Taps
 * come back through onItemClicked, which matches the button's type string against RequestType
 * names and calls the matching ItemListener method. The adapter reads list only when counting and
 * binding.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calsavia.socienta.databinding.ItemRequestsPageBinding
import com.calsavia.socienta.model.RequestButtonModel
import com.calsavia.socienta.model.RequestPageModel
import com.calsavia.socienta.model.RequestType
import javax.inject.Inject

/**
 * The pages of request buttons: each page is a grid of its buttons (RequestButtonsAdapter), and a
 * tap on a button is handed to the listener method of its request type (a dynamic request, of no
 * known type, to onUnknownRequestSelected). setListener must be called before the first tap.
 */
class RequestsPagerAdapter @Inject constructor() : RecyclerView.Adapter<RequestsPagerAdapter.MyViewHolder>(),
    RequestButtonsAdapter.ItemListener {

    /**
     * There is one method per known RequestType; the unknown case gets the tapped item itself,
     * because no fixed type names it.
     */
    interface ItemListener {
        fun onUnitViewingSelected()
        fun onMoveInSelected()
        fun onMoveOutSelected()
        fun onAccessCardSelected()
        fun onBarrierRemoteSelected()
        fun onMaintenanceSelected()
        fun onLostAndFoundSelected()
        fun onWorkPermitSelected()
        fun onGeneralRequestSelected()
        fun onVisitorPassSelected()
        fun onFacilityBookingSelected()
        fun onProofPaymentSelected()
        fun onUnknownRequestSelected(item: RequestButtonModel)
    }

    /**
     * Each entry is one page, and its own list holds that page's buttons; changing this list does
     * not refresh the pager by itself.
     */
    var list: ArrayList<RequestPageModel> = arrayListOf()
    /**
     * A tap before setListener throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: ItemListener

    fun setListener(listener: ItemListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemRequestsPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The grid is made once per view holder, so a recycled holder keeps its grid; with four
        // columns, six buttons lay out as rows of 4 and 2.
        val grid = RecyclerView(parent.context).apply {
            layoutManager = GridLayoutManager(parent.context, COLUMNS)
        }
        (binding.root as ViewGroup).addView(grid)
        return MyViewHolder(binding, grid)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // A new adapter per bind replaces the one a recycled grid held, so no buttons from an
        // earlier page remain.
        val buttons = RequestButtonsAdapter()
        buttons.setListener(this)
        holder.grid.adapter = buttons
        buttons.submitList(list[position].list)
    }

    override fun getItemCount(): Int = list.size

    /**
     * The first typeName equal to item.type wins; any other value goes to
     * onUnknownRequestSelected.
     */
    override fun onItemClicked(item: RequestButtonModel) {
        when (item.type) {
            RequestType.VIEW_UNIT.typeName -> listener.onUnitViewingSelected()
            RequestType.MOVE_IN.typeName -> listener.onMoveInSelected()
            RequestType.MOVE_OUT.typeName -> listener.onMoveOutSelected()
            RequestType.ACCESS_CARD.typeName -> listener.onAccessCardSelected()
            RequestType.REMOTE_BARRIER.typeName -> listener.onBarrierRemoteSelected()
            RequestType.MAINTENANCE_REQUEST.typeName -> listener.onMaintenanceSelected()
            RequestType.LOST_FOUND.typeName -> listener.onLostAndFoundSelected()
            RequestType.WORK_PERMIT.typeName -> listener.onWorkPermitSelected()
            RequestType.GENERAL_REQUEST.typeName -> listener.onGeneralRequestSelected()
            RequestType.VISITOR.typeName -> listener.onVisitorPassSelected()
            RequestType.FACILITY_BOOKING.typeName -> listener.onFacilityBookingSelected()
            RequestType.PROOF_OF_PAYMENT.typeName -> listener.onProofPaymentSelected()
            else -> listener.onUnknownRequestSelected(item)
        }
    }

    /**
     * The holder keeps the grid so that a bind can set its adapter without searching the view
     * tree.
     */
    class MyViewHolder(binding: ItemRequestsPageBinding, val grid: RecyclerView) :
        RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val COLUMNS = 4
    }
}
