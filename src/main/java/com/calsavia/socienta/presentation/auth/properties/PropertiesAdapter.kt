package com.calsavia.socienta.presentation.auth.properties

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calsavia.socienta.data.remote.responses.PropertiesResponse
import java.util.Locale
import javax.inject.Inject

/**
 * The property picker's list: one row per property (its name and community name); a tap hands
 * the property to onPropertyClicked. The rows are a copy of the list last given, so the caller's
 * list may change afterwards.
 */
class PropertiesAdapter @Inject constructor() : RecyclerView.Adapter<PropertiesAdapter.MyViewHolder>() {

    var onPropertyClicked: ((PropertiesResponse) -> Unit)? = null

    private val items = ArrayList<PropertiesResponse>()

    inner class MyViewHolder(private val text: TextView) : RecyclerView.ViewHolder(text) {
        init {
            itemView.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onPropertyClicked?.invoke(items[position])
                }
            }
        }

        fun bind(item: PropertiesResponse) {
            text.text = listOfNotNull(item.name, item.community_name).filter { it.isNotBlank() }.joinToString(" – ")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val text = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        return MyViewHolder(text)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /** Shows these properties. */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<PropertiesResponse>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** Shows the full list (the one filterOf narrows). */
    fun setList(list: ArrayList<PropertiesResponse>) = submitList(list)

    /** Shows the properties of list whose name or community name contains query, ignoring case. */
    fun filterOf(query: String, list: ArrayList<PropertiesResponse>) {
        val text = query.lowercase(Locale.getDefault())
        submitList(list.filter {
            it.name.lowercase(Locale.getDefault()).contains(text) ||
                it.community_name.orEmpty().lowercase(Locale.getDefault()).contains(text)
        })
    }
}
