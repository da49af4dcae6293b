/*
 * Builds the two navigation actions that leave the general request screen as immutable
 * NavDirections. Each fixes its action id and turns its fields into a Bundle whenever arguments is
 * read. Callers get them only through the companion factories.
 */
package com.calsavia.socienta.presentation.home.general_request

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.SerializableRequestResponse

/**
 * The two actions out of the general request screen: to its comments (REQUEST: the request id,
 * item: the request) and to the thanks screen (ID: the request id, REQUEST: the request type).
 */
class GeneralRequestFragmentDirections private constructor() {
    /**
     * Equality comes from the data class fields, so two actions with the same request and item are
     * equal.
     */
    private data class ActionGeneralRequestFragmentToCommentsFragment(
        val REQUEST: String,
        val item: SerializableRequestResponse?
    ) : NavDirections {
        override val actionId: Int = R.id.action_generalRequestFragment_to_commentsFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // The request id goes under "REQUEST"; the thanks action uses the same key for the
                // type instead.
                putString("REQUEST", REQUEST)
                // A null item is stored as a null parcelable entry.
                putParcelable("item", item)
            }
    }

    private data class ActionGeneralRequestFragmentToThanksSubmittingRequestFragment(
        val ID: String?,
        val REQUEST: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_generalRequestFragment_to_thanksSubmittingRequestFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // A null ID is stored as a null string rather than being omitted.
                putString("ID", ID)
                putString("REQUEST", REQUEST)
            }
    }

    companion object {
        fun actionGeneralRequestFragmentToCommentsFragment(REQUEST: String, item: SerializableRequestResponse?): NavDirections =
            ActionGeneralRequestFragmentToCommentsFragment(REQUEST, item)

        fun actionGeneralRequestFragmentToThanksSubmittingRequestFragment(ID: String?, REQUEST: String): NavDirections =
            ActionGeneralRequestFragmentToThanksSubmittingRequestFragment(ID, REQUEST)
    }
}
