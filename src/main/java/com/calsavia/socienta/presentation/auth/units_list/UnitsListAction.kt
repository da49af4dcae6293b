package com.calsavia.socienta.presentation.auth.units_list

/**
 * What the units list asks its screen to do: a unit was picked.
 */
enum class UnitsListAction {
    SELECT_UNIT
}
