/*
 * Shows request comments in rows built in code rather than inflated from a layout. getItemViewType
 * tells day headers from comments by isDayHeader. Header rows get only a bold, centred date.
 * Comment rows add the text, aligned to the end when the signed-in contact wrote them. setList
 * replaces the whole list, and DiffUtil matches entries by id plus commentDate.
 */
package com.calsavia.socienta.presentation.home.requests_comments_list

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calsavia.socienta.data.remote.responses.RequestCommentResponse
import com.calsavia.socienta.utils.MyDateFormatter
import com.calsavia.socienta.utils.PreferenceManager

/**
 * The comments of a request, oldest first: a day header (an entry with only commentDate) before
 * the first comment of each day, then each comment with its author and time; the signed-in
 * contact's own comments sit on the right. setList keeps the list shown.
 */
class RequestCommentsAdapter :
    ListAdapter<RequestCommentResponse, RequestCommentsAdapter.MyViewHolder>(CommentDiffCallBacks()) {

    /** The entries last given, day headers included. */
    var list: List<RequestCommentResponse> = emptyList()
        private set

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<RequestCommentResponse>) {
        // Copying gives submitList a new instance, since ListAdapter ignores a resubmit of the
        // same list, and later changes to the caller's list do not reach the rows shown.
        this.list = ArrayList(list)
        submitList(this.list)
        // Rebinds every visible row, not only those the diff found changed.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = if (getItem(position).isDayHeader()) HEADER else COMMENT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Converts 12dp to pixels: at density 2.0 that is 24px at the sides and 12px at the top
        // and bottom.
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        val title = TextView(parent.context).apply { setTypeface(typeface, Typeface.BOLD) }
        val text = TextView(parent.context)
        row.addView(title)
        // Header rows never attach text, and bind's header path returns before touching it.
        if (viewType == COMMENT) row.addView(text)
        return MyViewHolder(row, title, text)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class MyViewHolder(
        private val row: LinearLayout,
        private val title: TextView,
        private val text: TextView
    ) : RecyclerView.ViewHolder(row) {
        fun bind(item: RequestCommentResponse) {
            if (item.isDayHeader()) {
                // Gravity is set on every bind because holders are recycled between items.
                row.gravity = Gravity.CENTER_HORIZONTAL
                title.text = MyDateFormatter.changeFormat(date = item.commentDate)
                return
            }
            // A comment with no contact is never counted as the signed-in contact's own.
            val mine = item.contact != null &&
                item.contact == PreferenceManager.getInstance().getString("CONTACT_ID", "")
            row.gravity = if (mine) Gravity.END else Gravity.START
            val time = MyDateFormatter.changeFormat("HH:mm", item.commentDate)
            // Gives for example "Support · 14:05". A blank or missing author leaves only the time.
            title.text = listOfNotNull(item.contactName?.takeIf { it.isNotBlank() }, time).joinToString(" · ")
            text.text = item.commentText.orEmpty()
        }
    }

    class CommentDiffCallBacks : DiffUtil.ItemCallback<RequestCommentResponse>() {
        /**
         * A header and its day's first comment share commentDate but differ by id, so they stay
         * separate items.
         */
        override fun areItemsTheSame(oldItem: RequestCommentResponse, newItem: RequestCommentResponse): Boolean =
            oldItem.id == newItem.id && oldItem.commentDate == newItem.commentDate

        override fun areContentsTheSame(oldItem: RequestCommentResponse, newItem: RequestCommentResponse): Boolean =
            oldItem == newItem
    }

    private companion object {
        const val HEADER = 0
        const val COMMENT = 1

        /**
         * An entry with commentText, contact and id all null counts as a header, whatever its
         * other fields hold.
         */
        fun RequestCommentResponse.isDayHeader() = commentText == null && contact == null && id == null
    }
}
