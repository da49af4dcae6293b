/*
 * Builds the NavDirections for the two actions out of the unit viewing screen. Each private data
 * class pairs a fixed action id with its arguments, and builds a new Bundle on every read. The
 * outer constructor is private, so the companion functions are the only way to make them.
 */
package com.calsavia.socienta.presentation.home.view_unit_request

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.SerializableRequestResponse

/**
 * The two actions out of the unit viewing screen: to its comments (REQUEST: the request id,
 * item: the request) and to the thanks screen (ID: the request id, REQUEST: the request type).
 */
class ViewUnitRequestFragmentDirections private constructor() {
    /**
     * The item may be null; putParcelable then stores a null under "item", so the comments
     * destination gets the key without a value.
     */
    private data class ActionViewUnitRequestFragmentToCommentsFragment(
        val REQUEST: String,
        val item: SerializableRequestResponse?
    ) : NavDirections {
        override val actionId: Int = R.id.action_viewUnitRequestFragment_to_commentsFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("REQUEST", REQUEST)
                putParcelable("item", item)
            }
    }

    /**
     * ID is nullable and is stored as a null string when absent; REQUEST always has a value.
     */
    private data class ActionViewUnitRequestFragmentToThanksSubmittingRequestFragment(
        val ID: String?,
        val REQUEST: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_viewUnitRequestFragment_to_thanksSubmittingRequestFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("ID", ID)
                putString("REQUEST", REQUEST)
            }
    }

    companion object {
        fun actionViewUnitRequestFragmentToCommentsFragment(REQUEST: String, item: SerializableRequestResponse?): NavDirections =
            ActionViewUnitRequestFragmentToCommentsFragment(REQUEST, item)

        fun actionViewUnitRequestFragmentToThanksSubmittingRequestFragment(ID: String?, REQUEST: String): NavDirections =
            ActionViewUnitRequestFragmentToThanksSubmittingRequestFragment(ID, REQUEST)
    }
}
