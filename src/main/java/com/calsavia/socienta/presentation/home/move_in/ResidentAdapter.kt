/*
 * Shows residents in a RecyclerView through ListAdapter, diffing rows by id and then by full
 * equality of ResidentModel. Each row gets its model through data binding, and its edit and delete
 * buttons are shown or hidden by one adapter-wide flag. Taps on those buttons reach the
 * ResidentItemListener with the item and its position, so setListener must be called before any
 * tap. Changing the flag through showEditDeleteButtons rebinds every row.
 */
package com.calsavia.socienta.presentation.home.move_in

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calsavia.socienta.databinding.ResidentListItemBinding
import com.calsavia.socienta.model.ResidentModel

class ResidentAdapter :
    ListAdapter<ResidentModel, ResidentAdapter.MyViewHolder>(
        CommunityDiffCallBacks()
    ) {
    private var list = ArrayList<ResidentModel>()
    /**
     * lateinit, so a button tap before setListener throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: ResidentItemListener

    /**
     * Read by every bind, so all rows share one visibility state, and only showEditDeleteButtons
     * changes it.
     */
    var isShowButtons = true
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(
            ResidentListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    fun setListener(listener: ResidentItemListener){
        this.listener = listener
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) =
        holder.bind(getItem(position))

    inner class MyViewHolder(private val binding: ResidentListItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            // The row root also gets this listener, but onClick has no branch for its id, so a tap
            // on the row itself does nothing.
            itemView.setOnClickListener(this)
            binding.editBtn.setOnClickListener(this)
            binding.deleteBtn.setOnClickListener(this)
        }

        fun bind(item: ResidentModel) {
            binding.model = item
            // Both branches set visibility so a recycled holder never keeps the previous row's
            // state.
            if(isShowButtons){
                binding.editBtn.visibility = View.VISIBLE
                binding.deleteBtn.visibility = View.VISIBLE
            }else{
                binding.editBtn.visibility = View.GONE
                binding.deleteBtn.visibility = View.GONE
            }

            // Applies the new model at once, so the row is measured with current data rather than
            // on the next frame.
            binding.executePendingBindings()
        }

        override fun onClick(view: View?) {
            // NO_POSITION shows up while a holder is being removed, and getItem(-1) would throw.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            when(view?.id){
                binding.editBtn.id->{
                    val item = getItem(adapterPosition)
                    listener.onEditClicked(item,adapterPosition)}
                binding.deleteBtn.id->{
                    val item = getItem(adapterPosition)
                    listener.onDeleteClicked(item,adapterPosition)
                }

            }

        }
    }

    fun showEditDeleteButtons(isShowButtons: Boolean){
        this.isShowButtons = isShowButtons
        // The flag affects every row, so all of them are rebound rather than single items.
        notifyDataSetChanged()
    }


    class CommunityDiffCallBacks : DiffUtil.ItemCallback<ResidentModel>() {
        /**
         * Matching by id lets an edited resident with the same id update in place instead of being
         * removed and inserted again.
         */
        override fun areItemsTheSame(
            oldItem: ResidentModel,
            newItem: ResidentModel
        ): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: ResidentModel,
            newItem: ResidentModel
        ): Boolean =
            newItem == oldItem
    }

    interface ResidentItemListener{
        fun onEditClicked(model: ResidentModel, position:Int)
        fun onDeleteClicked(model: ResidentModel,position:Int)
    }
}
