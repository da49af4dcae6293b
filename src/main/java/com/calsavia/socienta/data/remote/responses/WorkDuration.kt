package com.calsavia.socienta.data.remote.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One work-permit duration a community allows, e.g. duration "2", durationType "Days", for the
 * work category workCatType ("Minor", "Major" or "Minor & Major").
 */
@Parcelize
data class WorkDuration(
    var duration: String? = null,
    var durationType: String? = null,
    var workCatType: String? = null
) : Parcelable
