package com.calsavia.socienta.data.remote.responses.v2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which units of a property group a request may be filed for; passed to the unit picker as the
 * "unitsAvailability" argument. The app reads no field of it.
 */
@Parcelize
class UnitsAvailability : Parcelable
