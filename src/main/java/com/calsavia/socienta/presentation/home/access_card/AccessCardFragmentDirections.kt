/*
 * Builds the navigation actions that leave the access card screen. Callers get them only through
 * the companion factory functions, which return the plain NavDirections interface. Each private
 * data class pairs a fixed action id with a Bundle of its arguments, and that Bundle is rebuilt on
 * every read of `arguments`. The comments action stores its item with putParcelable or
 * putSerializable, whichever interface SerializableRequestResponse implements, and throws if it
 * implements neither.
 */
package com.calsavia.socienta.presentation.home.access_card

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.SerializableRequestResponse
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated and only groups the companion
 * factories.
 */
class AccessCardFragmentDirections private constructor() {
  private data class ActionAccessCardFragmentToThanksSubmittingRequestFragment(
    private val ID: String,
    private val REQUEST: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_accessCardFragment_to_thanksSubmittingRequestFragment

    /**
     * The keys "ID" and "REQUEST" must match the argument names the destination reads back.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("ID", this.ID)
        result.putString("REQUEST", this.REQUEST)
        return result
      }
  }

  private data class ActionAccessCardFragmentToCommentsFragment(
    private val REQUEST: String,
    private val item: SerializableRequestResponse?
  ) : NavDirections {
    override val actionId: Int = R.id.action_accessCardFragment_to_commentsFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("REQUEST", this.REQUEST)
        // The check is made on the class, not on the instance, so a null item takes the same
        // branch and is stored as a null value under "item".
        if (Parcelable::class.java.isAssignableFrom(SerializableRequestResponse::class.java)) {
          result.putParcelable("item", this.item as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SerializableRequestResponse::class.java)) {
          result.putSerializable("item", this.item as Serializable?)
        } else {
          // This is thrown when `arguments` is read during navigation, not when the direction
          // object is created.
          throw UnsupportedOperationException(SerializableRequestResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionAccessCardFragmentToThanksSubmittingRequestFragment(ID: String, REQUEST: String):
        NavDirections =
        ActionAccessCardFragmentToThanksSubmittingRequestFragment(ID, REQUEST)

    fun actionAccessCardFragmentToCommentsFragment(REQUEST: String,
        item: SerializableRequestResponse?):
        NavDirections = ActionAccessCardFragmentToCommentsFragment(REQUEST, item)
  }
}
