/*
 * Builds the single navigation action from the announcement list to the details screen. It carries
 * one non-null AnnouncementResponse under the key "item", which AnnouncementDetailsFragment reads
 * back with getParcelable. The Bundle is built anew on each read of `arguments`.
 */
package com.calsavia.socienta.presentation.home.announcements

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calsavia.socienta.data.remote.responses.AnnouncementResponse
import com.calsavia.socienta.dubai_south.R
import java.io.Serializable

class AnnouncementListFragmentDirections private constructor() {
    private data class ActionAnnouncementListFragmentToAnnouncementDetailsFragment(
        private val item: AnnouncementResponse,
    ) : NavDirections {
        override val actionId: Int = R.id.action_announcementListFragment_to_announcementDetailsFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The check is on the class, not the instance. When a type implements both
                // interfaces, Parcelable wins because it is tested first.
                if (Parcelable::class.java.isAssignableFrom(AnnouncementResponse::class.java)) {
                    result.putParcelable("item", this.item as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AnnouncementResponse::class.java)) {
                    result.putSerializable("item", this.item as Serializable)
                } else {
                    // This is thrown when the arguments are read during navigation, not when the
                    // action is created through the factory.
                    throw UnsupportedOperationException(AnnouncementResponse::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionAnnouncementListFragmentToAnnouncementDetailsFragment(item: AnnouncementResponse):
            NavDirections = ActionAnnouncementListFragmentToAnnouncementDetailsFragment(item)
    }
}
