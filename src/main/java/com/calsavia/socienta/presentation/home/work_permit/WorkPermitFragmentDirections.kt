/*
 * Packages the arguments for three navigation actions that leave the work permit screen. Callers
 * use the companion factories, which hide private data classes. Navigation reads each class's
 * actionId and arguments, and every read of arguments builds a fresh Bundle under fixed string
 * keys that the destination must read back.
 */
package com.calsavia.socienta.presentation.home.work_permit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.SerializableRequestResponse
import java.io.Serializable

@Suppress("UNUSED_PARAMETER", "ClassName", "unused")
class WorkPermitFragmentDirections {
  private data class ActionWorkPermitFragmentToCommentsFragment(
    val REQUEST: String,
    val item: SerializableRequestResponse?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_workPermitFragment_to_commentsFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
      val result = Bundle()
      result.putString("REQUEST", this.REQUEST)
      // The branch is chosen from the class type, not the value, so a null item is still stored
      // under "item". If the type is neither Parcelable nor Serializable, reading arguments
      // throws.
      if (Parcelable::class.java.isAssignableFrom(SerializableRequestResponse::class.java)) {
        result.putParcelable("item", this.item as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SerializableRequestResponse::class.java)) {
        result.putSerializable("item", this.item as Serializable?)
      } else {
        throw UnsupportedOperationException(SerializableRequestResponse::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionWorkPermitFragmentToTypeOfWorkFragment(
    val COMMUNITYID: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_workPermitFragment_to_typeOfWorkFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      // The key is "COMMUNITY_ID", with an underscore rather than the property name, so the
      // destination must read that spelling.
      result.putString("COMMUNITY_ID", this.COMMUNITYID)
      return result
    }
  }

  private data class ActionWorkPermitFragmentToThanksSubmittingRequestFragment(
    val ID: String,
    val REQUEST: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_workPermitFragment_to_thanksSubmittingRequestFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      // Both values are strings under separate keys. Because this is a data class, two directions
      // with equal ID and REQUEST compare equal.
      result.putString("ID", this.ID)
      result.putString("REQUEST", this.REQUEST)
      return result
    }
  }

  companion object {
    /**
     * Each factory returns the NavDirections interface, so callers never see the private classes.
     */
    fun actionWorkPermitFragmentToCommentsFragment(REQUEST: String,
        item: SerializableRequestResponse?): NavDirections =
        ActionWorkPermitFragmentToCommentsFragment(REQUEST, item)

    fun actionWorkPermitFragmentToTypeOfWorkFragment(COMMUNITYID: String): NavDirections =
        ActionWorkPermitFragmentToTypeOfWorkFragment(COMMUNITYID)

    fun actionWorkPermitFragmentToThanksSubmittingRequestFragment(ID: String, REQUEST: String):
        NavDirections = ActionWorkPermitFragmentToThanksSubmittingRequestFragment(ID, REQUEST)
  }
}
