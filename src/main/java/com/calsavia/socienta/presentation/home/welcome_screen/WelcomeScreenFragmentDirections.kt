/*
 * Builds NavDirections for the actions from the home screen and from my requests. Two private data
 * classes each hold an action id and one named argument, a Parcelable or a String, and build a
 * one-entry Bundle on every read. Actions with no argument use ActionOnlyNavDirections. Each
 * companion function fixes an action id to its argument key, so a caller cannot pair them wrongly.
 */
package com.calsavia.socienta.presentation.home.welcome_screen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calsavia.socienta.data.remote.responses.AnnouncementResponse
import com.calsavia.socienta.data.remote.responses.EventsCalenderResponse
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.SerializableRequestResponse
import com.calsavia.socienta.model.version2.AvailableRequest
import com.calsavia.socienta.model.version2.DynamicRequestModel

/**
 * Directions out of the home (welcome screen). Each action carries its one argument under the
 * name its destination reads: "item" for an announcement or a request's details, "EVENTDETAILS"
 * for an event, "dynamicRequestObj" for a dynamic request type, "dynamicRequestModel" for a
 * dynamic request, "REQUEST" for the request type whose unit is chosen.
 */
class WelcomeScreenFragmentDirections private constructor() {
  /**
   * name is the Bundle key the destination reads. As a data class, two directions with the same
   * id, key and value are equal.
   */
  private data class ActionWithParcelable(
    override val actionId: Int,
    private val name: String,
    private val value: Parcelable
  ) : NavDirections {
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The value is non-null here, so the key always carries a Parcelable.
        result.putParcelable(this.name, this.value)
        return result
      }
  }

  /**
   * The String variant, used only by the action to the request unit picker.
   */
  private data class ActionWithString(
    override val actionId: Int,
    private val name: String,
    private val value: String
  ) : NavDirections {
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString(this.name, this.value)
        return result
      }
  }

  /**
   * NavController.navigate rejects an action id that the current destination cannot reach. The
   * functions named after my requests therefore work only from a destination whose graph defines
   * those actions.
   */
  companion object {
    fun actionWelcomeScreenFragmentToAnnouncementFragment(item: AnnouncementResponse): NavDirections =
        ActionWithParcelable(R.id.action_welcomeScreenFragment_to_announcementFragment, "item", item)

    fun actionWelcomeScreenFragmentToEventsFragment(EVENTDETAILS: EventsCalenderResponse): NavDirections =
        ActionWithParcelable(R.id.action_welcomeScreenFragment_to_eventsFragment, "EVENTDETAILS", EVENTDETAILS)

    /**
     * No arguments, so the generic ActionOnlyNavDirections is enough.
     */
    fun actionWelcomeScreenFragmentToUnitsListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcomeScreenFragment_to_unitsListFragment)

    fun actionWelcomeScreenFragmentToPropertyGroupFragment(dynamicRequestObj: AvailableRequest): NavDirections =
        ActionWithParcelable(R.id.action_welcomeScreenFragment_to_propertyGroupFragment, "dynamicRequestObj", dynamicRequestObj)

    /**
     * REQUEST names the request type whose unit is being chosen.
     */
    fun actionWelcomeScreenFragmentToSelectRequestUnitFragment(REQUEST: String): NavDirections =
        ActionWithString(R.id.action_welcomeScreenFragment_to_selectRequestUnitFragment, "REQUEST", REQUEST)

    fun actionWelcomeScreenFragmentToMyRequests(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcomeScreenFragment_to_myRequests)

    fun actionWelcomeScreenFragmentToDynamicRequestFragment(dynamicRequestModel: DynamicRequestModel): NavDirections =
        ActionWithParcelable(R.id.action_welcomeScreenFragment_to_dynamicRequestFragment, "dynamicRequestModel", dynamicRequestModel)

    /**
     * Each of the my-requests actions puts a SerializableRequestResponse under "item"; only the
     * action id decides which screen opens.
     */
    fun actionMyRequestsFragmentToMaintenanceRequestFragmentWithArgs(item: SerializableRequestResponse): NavDirections =
        ActionWithParcelable(R.id.action_myRequestsFragment_to_maintenanceRequestFragmentWithArgs, "item", item)

    fun actionMyRequestsFragmentToFacilityBookingFragment(item: SerializableRequestResponse): NavDirections =
        ActionWithParcelable(R.id.action_myRequestsFragment_to_facilityBookingFragment, "item", item)

    fun actionMyRequestsFragmentToRemoteBarrierFragmentWithArgs(item: SerializableRequestResponse): NavDirections =
        ActionWithParcelable(R.id.action_myRequestsFragment_to_remoteBarrierFragmentWithArgs, "item", item)

    fun actionMyRequestsFragmentToWorkPermitFragmentWithArgs(item: SerializableRequestResponse): NavDirections =
        ActionWithParcelable(R.id.action_myRequestsFragment_to_workPermitFragmentWithArgs, "item", item)

    fun actionMyRequestsFragmentToGeneralRequestFragmentWithArgs(item: SerializableRequestResponse): NavDirections =
        ActionWithParcelable(R.id.action_myRequestsFragment_to_generalRequestFragmentWithArgs, "item", item)

    fun actionMyRequestsFragmentToMoveOutFragmentWithArgs(item: SerializableRequestResponse): NavDirections =
        ActionWithParcelable(R.id.action_myRequestsFragment_to_moveOutFragmentWithArgs, "item", item)

    fun actionMyRequestsFragmentToMoveInFragmentWithArgs(item: SerializableRequestResponse): NavDirections =
        ActionWithParcelable(R.id.action_myRequestsFragment_to_moveInFragmentWithArgs, "item", item)

    fun actionMyRequestsFragmentToVisitorFragmentWithArgs(item: SerializableRequestResponse): NavDirections =
        ActionWithParcelable(R.id.action_myRequestsFragment_to_visitorFragmentWithArgs, "item", item)

    fun actionMyRequestsFragmentToAccessCardFragmentWithArgs(item: SerializableRequestResponse): NavDirections =
        ActionWithParcelable(R.id.action_myRequestsFragment_to_accessCardFragmentWithArgs, "item", item)

    fun actionMyRequestsFragmentToLandlordFragment(item: SerializableRequestResponse): NavDirections =
        ActionWithParcelable(R.id.action_myRequestsFragment_to_landlordFragment, "item", item)

    fun actionMyRequestsFragmentToTenantFragment(item: SerializableRequestResponse): NavDirections =
        ActionWithParcelable(R.id.action_myRequestsFragment_to_tenantFragment, "item", item)

    fun actionMyRequestsFragmentToViewUnitFragment(item: SerializableRequestResponse): NavDirections =
        ActionWithParcelable(R.id.action_myRequestsFragment_to_viewUnitFragment, "item", item)

    fun actionMyRequestsFragmentToLostFoundFragment(item: SerializableRequestResponse): NavDirections =
        ActionWithParcelable(R.id.action_myRequestsFragment_to_lostFoundFragment, "item", item)

    /**
     * Same key and type as the other request actions; only the action id differs.
     */
    fun actionMyRequestsFragmentToProofOfPaymentFragment(item: SerializableRequestResponse): NavDirections =
        ActionWithParcelable(R.id.action_myRequestsFragment_to_proofOfPaymentFragment, "item", item)
  }
}
