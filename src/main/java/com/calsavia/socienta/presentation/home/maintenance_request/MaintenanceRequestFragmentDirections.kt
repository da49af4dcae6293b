/*
 * Builds navigation actions from the maintenance request screen, each pairing a navigation action
 * id with an argument Bundle. Callers use the companion factory functions, which return the
 * private action classes typed as NavDirections, and hand the result to a NavController. The
 * Bundle is built fresh on each read of arguments. The thanks action carries two strings, while
 * the comments action also carries an optional request item, stored as Parcelable or Serializable
 * depending on which interface its class implements.
 */
package com.calsavia.socienta.presentation.home.maintenance_request

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.SerializableRequestResponse
import java.io.Serializable

public class MaintenanceRequestFragmentDirections private constructor() {
  private data class ActionMaintenanceRequestFragmentToThanksSubmittingRequestFragment(
    public val ID: String,
    public val REQUEST: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_maintenanceRequestFragment_to_thanksSubmittingRequestFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys ID and REQUEST must match the argument names the receiving destination reads,
        // since values are looked up by key.
        result.putString("ID", this.ID)
        result.putString("REQUEST", this.REQUEST)
        return result
      }
  }

  private data class ActionMaintenanceRequestFragmentToCommentsFragment(
    public val REQUEST: String,
    public val item: SerializableRequestResponse?
  ) : NavDirections {
    override val actionId: Int = R.id.action_maintenanceRequestFragment_to_commentsFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("REQUEST", this.REQUEST)
        // The storage form is chosen at runtime: if SerializableRequestResponse implements
        // Parcelable it is stored as a parcelable, otherwise as a serializable. A null item is
        // stored as null under the item key either way.
        if (Parcelable::class.java.isAssignableFrom(SerializableRequestResponse::class.java)) {
          result.putParcelable("item", this.item as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SerializableRequestResponse::class.java)) {
          result.putSerializable("item", this.item as Serializable?)
        } else {
          // Reached only when the class implements neither interface, so reading arguments throws
          // instead of returning a Bundle without the item.
          throw UnsupportedOperationException(SerializableRequestResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionMaintenanceRequestFragmentToThanksSubmittingRequestFragment(id: String,
        request: String): NavDirections =
        ActionMaintenanceRequestFragmentToThanksSubmittingRequestFragment(id, request)

    public fun actionMaintenanceRequestFragmentToCommentsFragment(request: String,
        item: SerializableRequestResponse?): NavDirections =
        ActionMaintenanceRequestFragmentToCommentsFragment(request, item)
  }
}
