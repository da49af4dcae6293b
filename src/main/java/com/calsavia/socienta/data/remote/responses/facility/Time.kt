package com.calsavia.socienta.data.remote.responses.facility

/**
 * A bookable time slot: display is its label, from and to are the hours, duration is the slot's
 * default length and maxDuration the longest booking, in minutes. selectDuration is the length
 * the user picked; it is app-side state, so it stays out of equals (the move-in screen drops
 * equal slots with distinct()).
 */
data class Time(
    var display: String? = null,
    var from: String = "",
    var to: String = "",
    var slots: Int? = null,
    var minDuration: Int? = null,
    var maxDuration: Int? = null,
    var duration: Int? = null,
    var startTime: String? = null
) {
    var selectDuration: Int? = null
}
