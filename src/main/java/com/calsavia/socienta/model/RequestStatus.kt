package com.calsavia.socienta.model

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.calsavia.socienta.dubai_south.R

/**
 * The status keys of a request with the label and the colours of its status pill.
 */
enum class RequestStatus(
    val status: String,
    @StringRes private val titleResId: Int,
    @ColorRes val statusBackgroundColor: Int,
    @ColorRes val statusTextColor: Int
) {
    NEW("new", R.string._new, R.color.status_new_background, R.color.status_new_text),
    PENDING("pending", R.string.pending, R.color.status_pending_background, R.color.status_pending_text),
    APPROVAL("approved", R.string.approval, R.color.status_approved_background, R.color.status_approved_text),
    Rejected("rejected", R.string.rejected, R.color.status_rejected_background, R.color.status_rejected_text),
    DECLINED("declined", R.string.declined, R.color.status_rejected_background, R.color.status_rejected_text),
    DRAFT("draft", R.string.draft, R.color.status_draft_background, R.color.status_draft_text);

    fun getStatusTitle(context: Context): String = context.getString(titleResId)

    companion object {
        /** The status whose key is statusName, or null for an unknown key. */
        fun fromStatusName(statusName: String?): RequestStatus? = entries.firstOrNull { it.status == statusName }
    }
}
