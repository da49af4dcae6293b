/*
 * Lists document types as attachment rows, taking each as a map entry whose key is a string and
 * whose value is a DocType. Each row holds a nested RecyclerView for the FileAdapter stored under
 * the entry's key in dynamicDocsAdapter, laid out as a wrapping flexbox. Binding records the row's
 * attach-view binding in dynamicAttachments under that key, so getAttachmentByType can return it.
 * It also routes the FileAdapter's card taps back to the holder, which passes them on with the
 * entry to the ItemListener. setListener must come before any tap, and listenerFragment must be
 * set before binding because each row's layout manager is built from its activity.
 */
package com.calsavia.socienta.presentation.home.move_in

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.calsavia.socienta.databinding.ItemUnknownFilesBinding
import com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding
import com.calsavia.socienta.model.DocType
import com.calsavia.socienta.model.field_initializer.attach_procedures.AttachOverFlowTitleProcedures
import com.calsavia.socienta.model.fragment.base_fragment.MyBaseFragment
import com.calsavia.socienta.utils.FileAdapter
import com.calsavia.socienta.utils.FileModel

@Instrumented
class UnknownFilesAdapter :
    ListAdapter<Map.Entry<String, DocType>, UnknownFilesAdapter.MyViewHolder>(
        ItemDiffCallBacks()
    ) {
    private var list: List<Map.Entry<String, DocType>> = mutableListOf()
    /**
     * Filled during bind under each entry's key and never cleared here, so it holds the binding
     * from the latest bind for that key.
     */
    private val dynamicAttachments =
        hashMapOf<String, MyAttachViewOverFlowTitleBinding>()
    /**
     * Replaced as a whole by setDynamicDocsAdapter, and a key with no adapter leaves that row's
     * file list without an adapter.
     */
    private var dynamicDocsAdapter =
        hashMapOf<String, FileAdapter>()
    private lateinit var listener: ItemListener
    /**
     * Provides the activity for each row's layout manager and is handed to every FileAdapter that
     * gets bound; requireActivity throws if the fragment is not attached.
     */
    var listenerFragment:MyBaseFragment? = null
    var isShowButtons = true
        private set

    private val TAG = "Emails Adapter"

    init {
        LogInstrumentation.i(TAG, "Emails Adapter's initiated")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(
            ItemUnknownFilesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    fun setListener(listener: ItemListener) {
        this.listener = listener
    }

    fun getAttachmentByType(type: String) = dynamicAttachments[type]

    fun setDynamicDocsAdapter(hashMap: HashMap<String, FileAdapter>) {
        dynamicDocsAdapter = hashMap
        // Swaps in the whole map rather than merging, then rebinds every row so each one picks up
        // its adapter.
        notifyDataSetChanged()
    }

    fun showUploadButton(isShowButtons: Boolean) {
        this.isShowButtons = isShowButtons
        notifyDataSetChanged()
    }
    fun getFilesAdapterByType(type: String) = dynamicDocsAdapter[type]


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position, this.itemCount)
    }

    @Instrumented
    inner class MyViewHolder(private val binding: ItemUnknownFilesBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener, FileAdapter.ItemListener {
        /**
         * Label of the entry bound most recently, reset on every bind.
         */
        private var name = ""
        init {
            binding.dynamicEditTextLayout.myAttachIcon.setOnClickListener(this)
        }
        fun bind(entry: Map.Entry<String, DocType>, position: Int, itemCount: Int) {

            binding.item = entry.value.label
            name = entry.value.label

            // The label is passed both as the name and in the last position, and a null required
            // flag becomes false.
            AttachOverFlowTitleProcedures(
                binding.dynamicEditTextLayout,
                name,
                entry.value.required ?: false,
                name
            ).shape()
            // The lookup uses the entry key, not the label, and gives null when the map lacks that
            // key.
            val currentAdapter = dynamicDocsAdapter[entry.key]

            // A new manager is built on every bind because one LayoutManager cannot be attached to
            // two RecyclerViews.
            val fDirection = FlexboxLayoutManager(listenerFragment?.requireActivity())
            fDirection.flexWrap = FlexWrap.WRAP
            fDirection.flexDirection = FlexDirection.ROW
            fDirection.alignItems = AlignItems.FLEX_START

            binding.dynamicEditTextLayout.templateEditTextRecyclerView.layoutManager = fDirection
            binding.dynamicEditTextLayout.templateEditTextRecyclerView.adapter = currentAdapter

            val list = currentAdapter?.currentList
            // Runs only when the row already has files: it clears the error, sets a single-space
            // input value and marks required titles, so a required label "Lease" is shown as
            // "Lease *".
            if (list != null && list.isNotEmpty()) {
                LogInstrumentation.d(TAG, "bind: RRRR $name")
                binding.dynamicEditTextLayout.templateEditText.error = null
                binding.dynamicEditTextLayout.myInputValue = " "
                binding.dynamicEditTextLayout.myTitle =
                    if (entry.value.required == true) "$name *" else name
            }
            if (currentAdapter != null) {
                // Makes this holder the receiver of card taps, which onCardClicked turns into
                // onCardUnknownClicked together with the entry.
                currentAdapter.setListener(this)
                currentAdapter.listenerFragment = listenerFragment
                dynamicAttachments[entry.key] = binding.dynamicEditTextLayout
                LogInstrumentation.d(TAG, "W3W bind: dynamicAttachments ${dynamicAttachments.toString()}")
            }
            // Both branches set visibility so a recycled holder never keeps the previous row's
            // icon state.
            if(isShowButtons){
                binding.dynamicEditTextLayout.myAttachIcon.visibility = View.VISIBLE
            }else{
                binding.dynamicEditTextLayout.myAttachIcon.visibility = View.GONE
            }

            binding.executePendingBindings()
        }

        override fun onClick(view: View?) {
            // Only the attach icon is wired to this handler, and the listener gets only the
            // position, not the entry.
            listener.onItemUnknownClicked(adapterPosition)
        }

        override fun onCardClicked(item: FileModel) {
            // The entry is looked up at tap time, so it follows the list as currently submitted.
            val entry = getItem(adapterPosition)
            listener.onCardUnknownClicked(entry, item)
        }
    }

    class ItemDiffCallBacks : DiffUtil.ItemCallback<Map.Entry<String, DocType>>() {
        /**
         * Map.Entry equality compares both key and value, so a changed DocType under the same key
         * counts as a new item and is removed and inserted again.
         */
        override fun areItemsTheSame(
            oldItem: Map.Entry<String, DocType>,
            newItem: Map.Entry<String, DocType>
        ): Boolean =
            oldItem == newItem

        /**
         * This is the same comparison as areItemsTheSame, so it only runs for equal entries and
         * returns true; the annotation silences the lint warning about equals.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: Map.Entry<String, DocType>,
            newItem: Map.Entry<String, DocType>
        ): Boolean =
            newItem == oldItem
    }

    /**
     * Implemented by the host: an icon tap reports only a position, while a card tap reports the
     * entry and the FileModel.
     */
    interface ItemListener {
        fun onItemUnknownClicked(position: Int)
        fun onCardUnknownClicked(entry: Map.Entry<String, DocType>, model: FileModel)
    }


}
