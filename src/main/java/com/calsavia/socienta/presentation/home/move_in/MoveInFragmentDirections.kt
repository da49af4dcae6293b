/*
 * Each factory returns a NavDirections whose actionId selects the nav-graph action and whose
 * arguments Bundle is rebuilt on every read. Actions without arguments use
 * ActionOnlyNavDirections. The argument-carrying classes are private, so callers only ever hold
 * the NavDirections interface.
 */
package com.calsavia.socienta.presentation.home.move_in

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.SerializableRequestResponse

/**
 * The actions out of the move-in screen: its comments (REQUEST: the request id, item: the
 * request), the thanks screen (ID: the request id, REQUEST: the type), the nationality list, the
 * pickers of the contact's own community, building (COMMUNITY_ID) and unit (COMMUNITY_ID,
 * BUILDING_ID), and my requests.
 */
class MoveInFragmentDirections private constructor() {
    /**
     * As a data class, two directions with the same request and item are equal.
     */
    private data class ActionMoveInFragmentToCommentsFragment(
        val REQUEST: String,
        val item: SerializableRequestResponse?
    ) : NavDirections {
        override val actionId: Int = R.id.action_moveInFragment_to_commentsFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("REQUEST", REQUEST)
                // A null item is still stored under "item", as a null entry.
                putParcelable("item", item)
            }
    }

    private data class ActionMoveInFragmentToThanksSubmittingRequestFragment(
        val ID: String?,
        val REQUEST: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_moveInFragment_to_thanksSubmittingRequestFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // A null ID still puts the "ID" key, with a null value.
                putString("ID", ID)
                putString("REQUEST", REQUEST)
            }
    }

    /** A picker of the contact's own properties and units. */
    private data class ActionMoveInFragmentToPicker(
        override val actionId: Int,
        val communityId: String? = null,
        val buildingId: String? = null
    ) : NavDirections {
        /**
         * A fresh Bundle is built on each access, so changes to one copy never reach the
         * navigation call.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // MINE is put for every picker opened from this screen.
                putBoolean("MINE", true)
                // The ids are put only when given. For example, the properties picker gets only
                // MINE, the building picker gets MINE and COMMUNITY_ID, and the unit picker gets
                // all three.
                communityId?.let { putString("COMMUNITY_ID", it) }
                buildingId?.let { putString("BUILDING_ID", it) }
            }
    }

    /**
     * These factories are the only way to create the argument-carrying directions, since their
     * constructors are private.
     */
    companion object {
        fun actionMoveInFragmentToCommentsFragment(REQUEST: String, item: SerializableRequestResponse?): NavDirections =
            ActionMoveInFragmentToCommentsFragment(REQUEST, item)

        fun actionMoveInFragmentToThanksSubmittingRequestFragment(ID: String?, REQUEST: String): NavDirections =
            ActionMoveInFragmentToThanksSubmittingRequestFragment(ID, REQUEST)

        fun actionMoveInFragmentToCountriesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moveInFragment_to_countriesFragment)

        fun actionMoveInFragmentToPropertiesFragment(): NavDirections =
            ActionMoveInFragmentToPicker(R.id.action_moveInFragment_to_propertiesFragment)

        fun actionMoveInFragmentToPropertiesFragmentBuilding(communityId: String): NavDirections =
            ActionMoveInFragmentToPicker(R.id.action_moveInFragment_to_propertiesFragmentBuilding, communityId)

        fun actionMoveInFragmentToUnitsListFragmentWithBuilding(communityId: String, buildingId: String): NavDirections =
            ActionMoveInFragmentToPicker(R.id.action_moveInFragment_to_unitsListFragmentWithBuilding, communityId, buildingId)

        /**
         * Opening my requests carries no arguments.
         */
        fun actionMoveInFragmentToMyRequests(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moveInFragment_to_myRequests)
    }
}
