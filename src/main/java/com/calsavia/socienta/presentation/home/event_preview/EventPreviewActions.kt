package com.calsavia.socienta.presentation.home.event_preview

/**
 * What the event preview screen asks its fragment to do; the seat buttons change the count in
 * the view model, which posts the new count on changedBookedSeats.
 */
enum class EventPreviewActions {
    CANCEL_CLICKED,
    CLOSE,
    EMPTY_SEATS,
    ADD_SEAT,
    DECREASE_SEAT,
    SUBMIT
}
