/*
 * Builds NavDirections for the two navigation actions that leave the property group screen. Each
 * private class holds one action's arguments, reports its action id and packs those arguments into
 * a new Bundle every time arguments is read. Callers get instances only through the companion
 * factories, which return the plain NavDirections type. equals and hashCode compare argument
 * values, so two directions with the same arguments are equal.
 */
package com.calsavia.socienta.presentation.home.dynamic_request.select_property_group

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.version2.AvailableRequest
import java.io.Serializable

class PropertyGroupFragmentDirections {
  /**
   * Carries a single AvailableRequest, which reaches the destination under the key
   * "dynamicRequestObj".
   */
  private class ActionPropertyGroupFragmentToSelectPropertyGroupFragment(
    private val dynamicRequestObj: AvailableRequest
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_propertyGroupFragment_to_selectPropertyGroupFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The class is checked at runtime, and Parcelable is preferred when AvailableRequest
        // implements both interfaces. If it implements neither, the error appears only when
        // arguments is read during navigation, not when the directions object is built.
        if (Parcelable::class.java.isAssignableFrom(AvailableRequest::class.java)) {
          result.putParcelable("dynamicRequestObj", this.dynamicRequestObj as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(AvailableRequest::class.java)) {
          result.putSerializable("dynamicRequestObj", this.dynamicRequestObj as Serializable)
        } else {
          throw UnsupportedOperationException(AvailableRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Comparing exact runtime classes keeps an instance of a different NavDirections class from
      // ever counting as equal, even when it holds the same values.
      if (other == null || other::class != this::class) return false

      other as ActionPropertyGroupFragmentToSelectPropertyGroupFragment

      if (dynamicRequestObj != other.dynamicRequestObj) return false

      return true
    }

    public override fun hashCode(): Int {
      val result = dynamicRequestObj.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionPropertyGroupFragmentToSelectPropertyGroupFragment(dynamicRequestObj=$dynamicRequestObj)"
  }

  /**
   * Both values are non-null Strings, stored as string extras under "requestType" and
   * "propertyGroupId".
   */
  private class ActionPropertyGroupFragmentToDynamicRequestFragment(
    private val requestType: String,
    private val propertyGroupId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_propertyGroupFragment_to_dynamicRequestFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("requestType", this.requestType)
        result.putString("propertyGroupId", this.propertyGroupId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionPropertyGroupFragmentToDynamicRequestFragment

      if (requestType != other.requestType) return false
      if (propertyGroupId != other.propertyGroupId) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = requestType.hashCode()
      // Combines the two hashes in field order. For example, if requestType hashes to 1 and
      // propertyGroupId to 2, the result is 31 * 1 + 2 = 33, while swapping the values gives 31 *
      // 2 + 1 = 63.
      result = 31 * result + propertyGroupId.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionPropertyGroupFragmentToDynamicRequestFragment(requestType=$requestType, propertyGroupId=$propertyGroupId)"
  }

  /**
   * These factories are the only way to build the private direction classes from outside. Callers
   * pass the result to NavController.navigate.
   */
  companion object {
    public fun actionPropertyGroupFragmentToSelectPropertyGroupFragment(dynamicRequestObj:
        AvailableRequest): NavDirections =
        PropertyGroupFragmentDirections.ActionPropertyGroupFragmentToSelectPropertyGroupFragment(dynamicRequestObj)

    public fun actionPropertyGroupFragmentToDynamicRequestFragment(requestType: String,
        propertyGroupId: String): NavDirections =
        PropertyGroupFragmentDirections.ActionPropertyGroupFragmentToDynamicRequestFragment(requestType,
        propertyGroupId)
  }
}
