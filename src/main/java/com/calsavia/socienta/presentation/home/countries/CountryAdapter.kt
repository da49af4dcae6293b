/*
 * Displays countries in a RecyclerView list, each row bound through a data-binding layout that
 * receives the whole CountriesResponse item. Updates go through ListAdapter's submitList, and
 * DiffUtil matches rows by num_code, then compares them with equals. A row click passes the
 * holder's adapter position to listener.
 */
package com.calsavia.socienta.presentation.home.countries

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calsavia.socienta.data.remote.responses.CountriesResponse
import com.calsavia.socienta.databinding.CountryListItemBinding

class CountryAdapter : ListAdapter<CountriesResponse, CountryAdapter.MyViewHolder>(CommunityDiffCallBacks()) {

    /**
     * Must be assigned before the first row click, because reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: CountryItemListener

    interface CountryItemListener {
        fun onCountryClicked(position: Int)
    }

    inner class MyViewHolder(private val binding: CountryListItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(item: CountriesResponse) {
            binding.item = item
            // Applies the item to the views at once, so a recycled row shows the new country
            // before it is drawn.
            binding.executePendingBindings()

        }

        override fun onClick(v: View?) {
            // The position refers to the adapter's current list, so after filterOf it indexes the
            // filtered list, not the full one.
            listener.onCountryClicked(adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = CountryListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    var list=ArrayList<CountriesResponse>()

    class CommunityDiffCallBacks : DiffUtil.ItemCallback<CountriesResponse>() {
        override fun areItemsTheSame(
            oldItem: CountriesResponse,
            newItem: CountriesResponse
        ): Boolean {
            // Rows with the same num_code count as one country, so a changed name is treated as an
            // update of that row.
            return oldItem.num_code == newItem.num_code
        }

        override fun areContentsTheSame(
            oldItem: CountriesResponse,
            newItem: CountriesResponse
        ): Boolean {
            return newItem == oldItem
        }
    }

    // Shows the whole list for a blank query, otherwise only countries whose nationality contains it (case-insensitive)
    fun filterOf(query: String, list: List<CountriesResponse>) {
            if (query.isBlank()) {

                submitList(list)
            } else {
                // Example: the query "BRIT" keeps a country whose nationality is "British",
                // because both sides are lowercased before contains.
                val filteredList = list.toMutableList().filter { item ->
                    item.nationality.lowercase()
                        .contains(query.lowercase())
                }

                submitList(filteredList)
            }
            notifyDataSetChanged()
    }
}
