/*
 * Picks one of three page layouts from each WelcomePageModel's type string and inflates its
 * binding. The bind step only sets a click listener; no model data is put into the views here. A
 * tap on a units page calls onUnitIOwnClicked, and any other page calls onPageClicked, both with
 * the position read at tap time.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.calsavia.socienta.databinding.ItemWelcomePageAnnoucementBinding
import com.calsavia.socienta.databinding.ItemWelcomePageBinding
import com.calsavia.socienta.databinding.ItemWelcomePageEventBinding
import com.calsavia.socienta.model.WelcomePageModel
import javax.inject.Inject

/**
 * The pages of the welcome pager: an announcement page, an event page (type "announcement" or
 * "event": a tap opens it), or the units page (a tap opens the units the person owns).
 * setListener must be called before the first tap.
 */
class WelcomePagerAdapter @Inject constructor() : RecyclerView.Adapter<WelcomePagerAdapter.MyViewHolder>() {

    /**
     * The positions passed are adapter positions in list.
     */
    interface ItemListener {
        fun onPageClicked(position: Int)
        fun onPayClicked(position: Int)
        fun onUnitIOwnClicked(position: Int)
    }

    var list: List<WelcomePageModel> = arrayListOf()
    private lateinit var listener: ItemListener

    fun setListener(listener: ItemListener) {
        this.listener = listener
    }

    /**
     * Any type other than "announcement" or "event" maps to TYPE_UNITS.
     */
    override fun getItemViewType(position: Int): Int = when (list[position].type) {
        "announcement" -> TYPE_ANNOUNCEMENT
        "event" -> TYPE_EVENT
        else -> TYPE_UNITS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MyViewHolder(
            when (viewType) {
                // The view type from getItemViewType picks the binding; MyViewHolder accepts any
                // ViewDataBinding.
                TYPE_ANNOUNCEMENT -> ItemWelcomePageAnnoucementBinding.inflate(inflater, parent, false)
                TYPE_EVENT -> ItemWelcomePageEventBinding.inflate(inflater, parent, false)
                else -> ItemWelcomePageBinding.inflate(inflater, parent, false)
            }
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // The position is read when tapped rather than captured at bind time, so the page's
            // current position is reported after the list moves.
            val at = holder.adapterPosition
            if (getItemViewType(at) == TYPE_UNITS) listener.onUnitIOwnClicked(at) else listener.onPageClicked(at)
        }
    }

    override fun getItemCount(): Int = list.size

    class MyViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        /**
         * These are view-type keys only, which link getItemViewType to onCreateViewHolder.
         */
        const val TYPE_UNITS = 0
        const val TYPE_ANNOUNCEMENT = 1
        const val TYPE_EVENT = 2
    }
}
