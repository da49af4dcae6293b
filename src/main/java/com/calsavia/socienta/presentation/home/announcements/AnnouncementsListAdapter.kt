/*
 * A RecyclerView ListAdapter for announcement cards. DiffUtil decides row identity by id and
 * content change by equality. Each bind reformats the item's date, reduces its HTML body to plain
 * text with Jsoup and loads its image with Glide. Clicks are forwarded by adapter position to the
 * ItemListener, and setListener must be called before the first click because the listener is
 * lateinit.
 */
package com.calsavia.socienta.presentation.home.announcements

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
import com.calsavia.socienta.data.remote.responses.AnnouncementResponse
import com.calsavia.socienta.databinding.AnnouncementItemCardBinding
import com.calsavia.socienta.utils.MyDateFormatter
import javax.inject.Inject
import org.jsoup.Jsoup

class AnnouncementsListAdapter @Inject constructor() :
    ListAdapter<AnnouncementResponse, AnnouncementsListAdapter.MyViewHolder>(ItemDiffCallBacks()) {
    /**
     * Reading this before setListener throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: ItemListener
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(AnnouncementItemCardBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false))
    }

    fun setListener(listener: ItemListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * The class is inner so that onClick can reach the adapter's listener.
     */
    inner class MyViewHolder(private val binding: AnnouncementItemCardBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        fun bind(item: AnnouncementResponse) {
            // The reformatted date is written back into the item object itself, so the list entry
            // changes as well, not just the view.
            item.dateSent = MyDateFormatter.changeFormat(date = item.dateSent)
            binding.announcementItemCardContainerDetails.apply {
                // Jsoup parses the HTML body, and text() returns its visible text with tags
                // removed.
                text = Jsoup.parse(item.body).body().text()
            }
            binding.item = item
            // Neither the disk cache nor the memory cache is used, so each bind loads the image
            // from item.imageUrl again.
            Glide.with(Socienta.context)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .centerCrop()
                        .dontAnimate()
                        .dontTransform()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                )
                .load(item.imageUrl)
                .into(binding.announcementItemCardContainerImage)
            // This applies binding.item immediately instead of on the next frame, so a recycled
            // row does not briefly show the previous item.
            binding.executePendingBindings()
        }

        override fun onClick(v: View) {
            // adapterPosition is -1 while the holder is detached or waiting for layout, so such
            // clicks are ignored.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClicked(position)
            }
        }
    }

    class ItemDiffCallBacks : DiffUtil.ItemCallback<AnnouncementResponse>() {
        /**
         * Items with the same id are treated as the same row and may be animated as a change
         * instead of a remove and insert.
         */
        override fun areItemsTheSame(oldItem: AnnouncementResponse, newItem: AnnouncementResponse) =
            oldItem.id == newItem.id


        /**
         * Content equality uses AnnouncementResponse's equals. If it reports a difference, the row
         * is rebound.
         */
        override fun areContentsTheSame(
            oldItem: AnnouncementResponse,
            newItem: AnnouncementResponse,
        ) =
            newItem == oldItem
    }

    interface ItemListener {
        fun onItemClicked(position: Int)
    }
}
