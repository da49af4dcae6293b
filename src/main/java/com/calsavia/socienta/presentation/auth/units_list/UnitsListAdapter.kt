/*
 * Builds each row in code as a padded TextView, with no layout inflated. A tap reaches the unit
 * through the holder's current position in items. submitList replaces items wholesale and redraws
 * every row.
 */
package com.calsavia.socienta.presentation.auth.units_list

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calsavia.socienta.model.Unit
import javax.inject.Inject

/**
 * The units list: one row per unit (its number and community); a tap hands the unit to
 * onUnitClicked. The rows are a copy of the list last given.
 */
class UnitsListAdapter @Inject constructor() : RecyclerView.Adapter<UnitsListAdapter.MyViewHolder>() {

    var onUnitClicked: ((Unit) -> kotlin.Unit)? = null

    private val items = ArrayList<Unit>()

    inner class MyViewHolder(private val text: TextView) : RecyclerView.ViewHolder(text) {
        init {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while a row is being removed or is not yet laid
                // out, and the check skips such taps instead of indexing items with -1.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onUnitClicked?.invoke(items[position])
                }
            }
        }

        fun bind(item: Unit) {
            // The community label uses projectName when it is not null, else communityName, or
            // project when communityName is blank. Blank parts are dropped, so number "A-12" with
            // only project "Park" shows "A-12 – Park", and the dash appears only between two
            // non-blank parts.
            val community = item.projectName ?: item.communityName.ifBlank { item.project }
            text.text = listOf(item.number, community).filter { it.isNotBlank() }.joinToString(" – ")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val text = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Converts 16 dp to pixels with the screen density, e.g. 42 px at density 2.625.
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        return MyViewHolder(text)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /** Shows these units. */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<Unit>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
