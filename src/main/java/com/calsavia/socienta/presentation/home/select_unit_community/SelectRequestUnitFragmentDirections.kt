/*
 * Builds the two navigation actions that leave the unit-selection screen: one to a general request
 * and one to a facility booking. Each companion factory wraps its string arguments in a private
 * NavDirections class. That class pairs a fixed action id with a Bundle, so callers see only the
 * NavDirections interface and hand it to a NavController.
 */
package com.calsavia.socienta.presentation.home.select_unit_community

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calsavia.socienta.dubai_south.R

public class SelectRequestUnitFragmentDirections {
  /**
   * Carries the community and unit ids to the general request screen. Both are non-null strings,
   * so a caller with no id still has to pass some string.
   */
  private class ActionSelectRequestUnitFragmentToGeneralRequestFragment(
    private val COMMUNITYID: String,
    private val UNITID: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_selectRequestUnitFragment_to_generalRequestFragment

    /**
     * A new Bundle is built on each read. The values go under the keys COMMUNITY_ID and UNIT_ID,
     * which the destination must read with the same names.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("COMMUNITY_ID", this.COMMUNITYID)
        result.putString("UNIT_ID", this.UNITID)
        return result
      }

    /**
     * Two actions are equal only when both ids match, so navigations with the same ids compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionSelectRequestUnitFragmentToGeneralRequestFragment) return false

      if (COMMUNITYID != other.COMMUNITYID) return false
      if (UNITID != other.UNITID) return false

      return true
    }

    override fun hashCode(): Int {
      var result = COMMUNITYID.hashCode()
      result = 31 * result + UNITID.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionSelectRequestUnitFragmentToGeneralRequestFragment(COMMUNITYID=${COMMUNITYID}, UNITID=${UNITID})"
  }

  /**
   * Same shape as the general request action, but the second value is a building id stored under
   * BUILDING_ID.
   */
  private class ActionSelectRequestUnitFragmentToFacilityBookingFragment(
    private val COMMUNITYID: String,
    private val BUILDINGID: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_selectRequestUnitFragment_to_facilityBookingFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("COMMUNITY_ID", this.COMMUNITYID)
        result.putString("BUILDING_ID", this.BUILDINGID)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionSelectRequestUnitFragmentToFacilityBookingFragment) return false

      if (COMMUNITYID != other.COMMUNITYID) return false
      if (BUILDINGID != other.BUILDINGID) return false

      return true
    }

    /**
     * Combines the hashes as 31 * community hash + building hash, using the same fields as equals.
     */
    override fun hashCode(): Int {
      var result = COMMUNITYID.hashCode()
      result = 31 * result + BUILDINGID.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionSelectRequestUnitFragmentToFacilityBookingFragment(COMMUNITYID=${COMMUNITYID}, BUILDINGID=${BUILDINGID})"
  }

  public companion object {
    public fun actionSelectRequestUnitFragmentToGeneralRequestFragment(COMMUNITYID: String,
        UNITID: String): NavDirections =
        ActionSelectRequestUnitFragmentToGeneralRequestFragment(COMMUNITYID, UNITID)

    public fun actionSelectRequestUnitFragmentToFacilityBookingFragment(COMMUNITYID: String,
        BUILDINGID: String): NavDirections =
        ActionSelectRequestUnitFragmentToFacilityBookingFragment(COMMUNITYID, BUILDINGID)
  }
}
