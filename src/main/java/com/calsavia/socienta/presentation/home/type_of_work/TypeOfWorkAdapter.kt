/*
 * Backs a RecyclerView list of work permit types: each row is bound through data binding, and a
 * tap on a row goes to a TypeOfWorkItemListener. The screen gives the full list to submitList,
 * which keeps a copy before diffing it in. filter narrows that copy by description and sends the
 * matches straight to the parent submitList, so the copy stays whole. setListener must be called
 * before any row is tapped. DiffUtil matches rows by id and compares them by equality.
 */
package com.calsavia.socienta.presentation.home.type_of_work

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.calsavia.socienta.data.remote.responses.WorkPermitTypeResponse
import com.calsavia.socienta.databinding.TypeOfWorkListItemBinding

import java.util.Locale

@Instrumented
class TypeOfWorkAdapter : ListAdapter<WorkPermitTypeResponse, TypeOfWorkAdapter.MyViewHolder>(TypeOfWorkDiffCallBacks()) {

    /**
     * Set through setListener; because the property is lateinit, a tap before that throws.
     */
    private lateinit var listener: TypeOfWorkItemListener

    inner class MyViewHolder(private val binding: TypeOfWorkListItemBinding):
        RecyclerView.ViewHolder(binding.root),View.OnClickListener{
        init {
            itemView.setOnClickListener(this)
        }

        fun bind(item:WorkPermitTypeResponse){
            binding.item = item
            binding.executePendingBindings()
        }

        override fun onClick(p0: View?) {
            // Looks up the item at the row's current position, so the tap reports the item now
            // shown there, whether or not the list is filtered.
            val item = getItem(adapterPosition)
            listener.onTypeClicked(item)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding  = TypeOfWorkListItemBinding.inflate(inflater,parent,false)
        return MyViewHolder(binding)
    }

    /** The list as last given by the screen; filter narrows this one, not the rows shown. */
    private var allItems: List<WorkPermitTypeResponse> = emptyList()

    override fun submitList(list: List<WorkPermitTypeResponse>?) {
        allItems = list.orEmpty()
        super.submitList(list)
    }

    fun setListener(listener: TypeOfWorkItemListener){
        this.listener = listener
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
       val item = getItem(position)
        holder.bind(item)
    }

    // Shows the items of the full list whose description contains the text, ignoring case
    fun filter(text:String){
        LogInstrumentation.d("TypeOfWorkAdapter",text)
        // Works on the full list, so a shorter query brings back rows an earlier one dropped.
        val currentList = allItems.toMutableList()
        val filteredList = ArrayList<WorkPermitTypeResponse>()
        var lowerCase: String
        for (item in currentList) {
            // Both sides are lowercased with the default locale. An empty query matches every
            // item, and "elec" matches "Electrical Work".
            lowerCase = item.description.lowercase(Locale.getDefault())
            if (lowerCase.contains(text.lowercase(Locale.getDefault()))) {
                filteredList.add(item)
            }
        }
        // Calls the parent submitList rather than the override, so allItems keeps the full list.
        // The diff runs asynchronously, and notifyDataSetChanged then rebinds every row.
        super.submitList(filteredList)
        notifyDataSetChanged()
    }

    interface TypeOfWorkItemListener{
        fun onTypeClicked(item:WorkPermitTypeResponse)
    }

    class TypeOfWorkDiffCallBacks : DiffUtil.ItemCallback<WorkPermitTypeResponse>() {
        override fun areItemsTheSame(
            oldItem: WorkPermitTypeResponse,
            newItem: WorkPermitTypeResponse
        ): Boolean {
            // A matching id means the same row, so an item whose description changed is updated in
            // place rather than removed and added again.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: WorkPermitTypeResponse,
            newItem: WorkPermitTypeResponse
        ): Boolean {
            return newItem == oldItem
        }

    }
}
