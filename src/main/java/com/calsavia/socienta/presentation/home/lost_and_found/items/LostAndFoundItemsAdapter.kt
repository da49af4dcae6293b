/*
 * Shows lost and found items in a ListAdapter. DiffCallBack treats the same id as the same row and
 * rebinds a row only when the item is no longer equal. Each bind fills the texts from one item and
 * routes taps to the listener read at tap time.
 */
package com.calsavia.socienta.presentation.home.lost_and_found.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calsavia.socienta.databinding.LostFoundItemBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.LostAndFoundItem
import com.calsavia.socienta.model.LostAndFoundType

/**
 * The rows of the lost and found list: category and whether it was lost or found, the description
 * and place, the number and status; a tap goes to [listener].
 */
class LostAndFoundItemsAdapter : ListAdapter<LostAndFoundItem, LostAndFoundItemsAdapter.ItemViewHolder>(DiffCallBack()) {

    /**
     * Stays null until a screen sets it; until then a tap does nothing.
     */
    var listener: ((LostAndFoundItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(LostFoundItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ItemViewHolder(private val binding: LostFoundItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LostAndFoundItem) {
            val context = binding.root.context
            // Any type other than lost is shown as found, including null.
            val type = if (item.type == LostAndFoundType.LOST.typeName) context.getString(R.string.lost_item)
            else context.getString(R.string.found_item)
            // A null category is dropped, leaving only the type text with no separator.
            binding.itemTitle.text = listOfNotNull(item.catName, type).joinToString(" – ")
            // A blank location is left out; with null details as well, the text is empty.
            binding.itemDetails.text = listOfNotNull(item.details, item.foundLocation?.takeIf { it.isNotBlank() }).joinToString(", ")
            binding.itemReference.text = item.referenceNumber
            binding.itemStatus.text = item.status
            // The listener is read on each tap, so replacing it also affects rows already bound.
            binding.root.setOnClickListener { listener?.invoke(item) }
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<LostAndFoundItem>() {
        /**
         * Matching ids let moved or changed items update in place rather than being removed and
         * re-added.
         */
        override fun areItemsTheSame(oldItem: LostAndFoundItem, newItem: LostAndFoundItem) = oldItem.id == newItem.id
        /**
         * Relies on the item's equals; any field change rebinds the row.
         */
        override fun areContentsTheSame(oldItem: LostAndFoundItem, newItem: LostAndFoundItem) = oldItem == newItem
    }
}
