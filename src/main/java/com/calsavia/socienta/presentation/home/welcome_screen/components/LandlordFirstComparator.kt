/*
 * Ranks units solely on an exact, case-sensitive match of their contract type against landlord.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import com.calsavia.socienta.data.remote.responses.UnitResponse

import java.util.Comparator

import kotlin.comparisons.compareValues

// Orders units so that those with a "landlord" contract come first.
class LandlordFirstComparator<T> : Comparator<UnitResponse> {
    override fun compare(first: UnitResponse, second: UnitResponse): Int {
        val firstIsLandlord = first.contractType == "landlord"
        val secondIsLandlord = second.contractType == "landlord"

        // The arguments are swapped so that true sorts first: landlord versus tenant gives
        // compareValues(false, true), a negative result, while two landlords or two non-landlords
        // give 0.
        return compareValues(secondIsLandlord, firstIsLandlord)
    }
}
