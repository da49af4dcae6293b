package com.calsavia.socienta.data.remote.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An event of the community calendar with its seats. startsAt and endsAt are date-times as text;
 * eventDateTimeString is the display form used in the ticket's file name; reasonCancel is set by
 * the app before a booking is cancelled. Passed between screens, so it is Parcelable.
 */
@Parcelize
data class EventsCalenderResponse(
    var id: String? = null,
    var eventDateTimeString: String? = null,
    var createdAt: String? = null,
    var community: String? = null,
    var title: String? = null,
    var details: String? = null,
    var description: String? = null,
    var location: String? = null,
    var imageURL: String? = null,
    var startsAt: String? = null,
    var endsAt: String? = null,
    var eventDate: String? = null,
    var bookedSeatsNumber: Int? = null,
    var remainingSeatsNumber: Int? = null,
    var eventCalendarId: String? = null,
    var reasonCancel: String? = null
) : Parcelable
