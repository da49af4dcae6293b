/*
 * Bundles optional values for one page: an event response, an announcement response, a total
 * balance as text and as a number, several unit counts and a type string, all null by default.
 */
package com.calsavia.socienta.model

import com.calsavia.socienta.data.remote.responses.AnnouncementResponse
import com.calsavia.socienta.data.remote.responses.EventsCalenderResponse

/**
 * A plain class, not a data class, so instances compare by identity.
 */
class WelcomePageModel(
    val event: EventsCalenderResponse? = null,
    val announcement: AnnouncementResponse? = null,
    val totalBalance: String? = null,
    val totalBalanceValue: Double? = null,
    val unitsCount: Int? = null,
    val unitsPaymentCount: Int? = null,
    val unitsNotPaymentCount: Int? = null,
    val unitsDoNotShowCount: Int? = null,
    val unitsHaveBalanceCount: Int? = null,
    val type: String? = null,
)
