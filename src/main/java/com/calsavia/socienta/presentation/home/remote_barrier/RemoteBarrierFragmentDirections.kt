/*
 * Builds the NavDirections for the remote barrier screen's two navigation actions. The companion
 * factories are the only way in and return private data classes. Each class pairs a fixed action
 * id with argument keys that are filled into a new Bundle every time arguments is read.
 */
package com.calsavia.socienta.presentation.home.remote_barrier

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.SerializableRequestResponse

/**
 * The two actions out of the remote barrier screen: to its comments (REQUEST: the request id,
 * item: the request) and to the thanks screen (ID: the request id, REQUEST: the request type).
 */
class RemoteBarrierFragmentDirections private constructor() {
    private data class ActionRemoteBarrierFragmentToCommentsFragment(
        val REQUEST: String,
        val item: SerializableRequestResponse?
    ) : NavDirections {
        override val actionId: Int = R.id.action_remoteBarrierFragment_to_commentsFragment

        /**
         * A new Bundle on each read, so changes made by a receiver never reach this object. A null
         * item is stored as a null parcelable.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("REQUEST", REQUEST)
                putParcelable("item", item)
            }
    }

    private data class ActionRemoteBarrierFragmentToThanksSubmittingRequestFragment(
        val ID: String?,
        val REQUEST: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_remoteBarrierFragment_to_thanksSubmittingRequestFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // ID may be null, and putString then stores null under "ID".
                putString("ID", ID)
                putString("REQUEST", REQUEST)
            }
    }

    companion object {
        /**
         * REQUEST holds the request id and item the request, matching the keys written in
         * arguments.
         */
        fun actionRemoteBarrierFragmentToCommentsFragment(REQUEST: String, item: SerializableRequestResponse?): NavDirections =
            ActionRemoteBarrierFragmentToCommentsFragment(REQUEST, item)

        fun actionRemoteBarrierFragmentToThanksSubmittingRequestFragment(ID: String?, REQUEST: String): NavDirections =
            ActionRemoteBarrierFragmentToThanksSubmittingRequestFragment(ID, REQUEST)
    }
}
