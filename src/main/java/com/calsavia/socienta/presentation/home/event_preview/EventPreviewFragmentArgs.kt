/*
 * Converts the event preview's arguments to and from a Bundle under the key "EVENTDETAILS". Unlike
 * an optional argument, the event is required. toBundle throws for a type that is neither
 * Parcelable nor Serializable. fromBundle throws IllegalArgumentException when the key is missing
 * or holds null, so the fragment never receives a null event.
 */
package com.calsavia.socienta.presentation.home.event_preview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calsavia.socienta.data.remote.responses.EventsCalenderResponse
import java.io.Serializable

/**
 * Arguments of the event preview: the event, non-null, under "EVENTDETAILS". navArgs() reads them
 * through the static fromBundle.
 */
data class EventPreviewFragmentArgs(
    val EVENTDETAILS: EventsCalenderResponse,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable wins when EventsCalenderResponse implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(EventsCalenderResponse::class.java)) {
            result.putParcelable("EVENTDETAILS", this.EVENTDETAILS as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EventsCalenderResponse::class.java)) {
            result.putSerializable("EVENTDETAILS", this.EVENTDETAILS as Serializable)
        } else {
            throw UnsupportedOperationException(EventsCalenderResponse::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): EventPreviewFragmentArgs {
            // The class loader is set before get so that the event's class can be found when
            // unparceling.
            bundle.setClassLoader(EventPreviewFragmentArgs::class.java.classLoader)
            // The checks run in order: missing key, then unsupported type, then null value; each
            // one throws rather than falling back to a default.
            if (!bundle.containsKey("EVENTDETAILS")) {
                throw IllegalArgumentException(
                    "Required argument \"EVENTDETAILS\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(EventsCalenderResponse::class.java) &&
                !Serializable::class.java.isAssignableFrom(EventsCalenderResponse::class.java)) {
                throw UnsupportedOperationException(EventsCalenderResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            // bundle.get is deprecated, hence the suppression; a key put with a null value reaches
            // the elvis and throws.
            val eventDetails = bundle.get("EVENTDETAILS") as EventsCalenderResponse?
                ?: throw IllegalArgumentException(
                    "Argument \"EVENTDETAILS\" is marked as non-null but was passed a null value.")
            return EventPreviewFragmentArgs(eventDetails)
        }
    }
}
