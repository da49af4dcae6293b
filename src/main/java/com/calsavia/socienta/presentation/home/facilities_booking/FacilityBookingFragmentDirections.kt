/*
 * Builds the navigation actions that leave the facility booking screen. Each private data class
 * pairs a fixed action id with an argument Bundle, and the companion factories are the only way to
 * create them. The factories return them typed only as NavDirections.
 */
package com.calsavia.socienta.presentation.home.facilities_booking

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.SerializableRequestResponse

/**
 * The two actions out of the facility booking screen: to its comments (REQUEST: the booking's
 * id, item: the booking) and to the thanks screen (ID: the booking's number, REQUEST: the type).
 */
class FacilityBookingFragmentDirections private constructor() {
    private data class ActionFacilityBookingFragmentToCommentsFragment(
        val requestId: String,
        val item: SerializableRequestResponse?
    ) : NavDirections {
        /**
         * The same id for every instance, so only the arguments differ between two navigations.
         */
        override val actionId: Int = R.id.action_facilityBookingFragment_to_commentsFragment

        /**
         * A new Bundle is built on every read, from the immutable constructor values.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // The booking id goes under "REQUEST", which the comments screen reads by this
                // exact key.
                putString("REQUEST", requestId)
                // A null item is put as a null entry rather than left out.
                putParcelable("item", item)
            }
    }

    private data class ActionFacilityBookingFragmentToThanksSubmittingRequestFragment(
        val ID: String?,
        val REQUEST: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_facilityBookingFragment_to_thanksSubmittingRequestFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("ID", ID)
                // Here "REQUEST" carries the type, while in the comments action the same key
                // carries the booking id.
                putString("REQUEST", REQUEST)
            }
    }

    companion object {
        fun actionFacilityBookingFragmentToCommentsFragment(requestId: String, item: SerializableRequestResponse?): NavDirections =
            ActionFacilityBookingFragmentToCommentsFragment(requestId, item)

        /**
         * ID may be null; putString then stores a null value under "ID".
         */
        fun actionFacilityBookingFragmentToThanksSubmittingRequestFragment(ID: String?, REQUEST: String): NavDirections =
            ActionFacilityBookingFragmentToThanksSubmittingRequestFragment(ID, REQUEST)
    }
}
