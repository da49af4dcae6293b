/*
 * Shows a list of ClientInfo entries as icon rows in a RecyclerView, diffing each submitted list
 * by id and then by equality. Each row gets its data through data binding and its icon through
 * Glide, and the first row gets an extra top margin. A tap looks up the row's entry in the current
 * list and passes it to the ItemListener given to setListener.
 */
package com.calsavia.socienta.presentation.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.calsavia.socienta.Socienta
import com.calsavia.socienta.data.remote.responses.ClientInfo
import com.calsavia.socienta.databinding.SideIconAccountBinding
import com.calsavia.socienta.dubai_south.R

class AccountIconAdapter :
    ListAdapter<ClientInfo, AccountIconAdapter.MyViewHolder>(ItemDiffCallBacks()) {

    /**
     * Receives the ClientInfo at the tapped row's position.
     */
    interface ItemListener {
        fun onIconClicked(item: ClientInfo)
    }

    private var list: List<ClientInfo> = arrayListOf()
    /**
     * Assigned only by setListener, so it must be called before any row is tapped; otherwise
     * reading the unset lateinit throws.
     */
    private lateinit var listener: ItemListener
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = SideIconAccountBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    fun setListener(listener: ItemListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: AccountIconAdapter.MyViewHolder, position: Int) {
        // Holders are never recycled, so the top margin that bind sets on the first row is not
        // carried over to a later row that would reuse its view.
        holder.setIsRecyclable(false)
        holder.bind(getItem(position), position, itemCount)
    }

    inner class MyViewHolder(private val binding: SideIconAccountBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(item: ClientInfo, position: Int, itemCount: Int) {
            // The margin of 30 is in pixels and is applied only when the root's layout params
            // support margins.
            if (itemCount > 0 && position == 0 && binding.root.layoutParams is ViewGroup.MarginLayoutParams) {
                val layoutParams =
                    binding.root.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = 30
                binding.root.requestLayout()
            }
            binding.clientInfo = item

            // Memory and disk caching are both off, so each bind fetches iconUrl again; a failed
            // load shows the my_requests drawable.
            Glide.with(Socienta.context).applyDefaultRequestOptions(
                RequestOptions()
                    .centerCrop().dontAnimate()
                    .dontTransform()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
            ).load(item.iconUrl).error(R.drawable.my_requests).into(binding.icon)
            binding.executePendingBindings()
        }

        override fun onClick(v: View?) {
            // Reads from currentList, the list last submitted to this ListAdapter.
            val item = currentList[adapterPosition]
            listener.onIconClicked(item)
        }
    }

    /**
     * Rows match by id and their contents compare with ClientInfo's equals, so a changed field
     * under the same id rebinds only that row.
     */
    class ItemDiffCallBacks : DiffUtil.ItemCallback<ClientInfo>() {
        override fun areItemsTheSame(oldItem: ClientInfo, newItem: ClientInfo): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ClientInfo, newItem: ClientInfo): Boolean {
            return newItem == oldItem
        }

    }
}
