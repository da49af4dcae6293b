/*
 * Builds the NavDirections for leaving the requests list. Each companion function pairs one
 * navigation action id with one Parcelable value and wraps them in ActionWithParcelable, which
 * puts that value into the Bundle the destination reads. Nine of the ten actions pass a
 * SerializableRequestResponse under "item"; only the dynamic request action passes a
 * DynamicRequestModel under "dynamicRequestModel".
 */
package com.calsavia.socienta.presentation.home.my_requests

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.SerializableRequestResponse
import com.calsavia.socienta.model.version2.DynamicRequestModel

/**
 * Directions out of the list of my requests. Each action carries its one argument under the name
 * its destination reads: "item" for a classic request's details, "dynamicRequestModel" for a
 * dynamic request (filed, or a draft to edit).
 */
class MyRequestsFragmentDirections private constructor() {
  /**
   * As a data class, two directions are equal when their action id, argument name and value are
   * all equal. name and value are private, so only arguments exposes them.
   */
  private data class ActionWithParcelable(
    override val actionId: Int,
    private val name: String,
    private val value: Parcelable
  ) : NavDirections {
    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read, holding just the one entry, so a caller that
        // changes it does not affect the next read.
        val result = Bundle()
        result.putParcelable(this.name, this.value)
        return result
      }
  }

  /**
   * The class cannot be instantiated because its constructor is private, so callers use only these
   * functions. The name given here is the key the destination reads, so changing it on one side
   * alone breaks that hand-off.
   */
  companion object {
    fun actionMyRequestsFragmentToDynamicRequestFragment(dynamicRequestModel: DynamicRequestModel): NavDirections =
        ActionWithParcelable(R.id.action_myRequestsFragment_to_dynamicRequestFragment, "dynamicRequestModel", dynamicRequestModel)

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
  }
}
