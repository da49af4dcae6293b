package com.calsavia.socienta.presentation.home.select_unit_community

/**
 * Taps of the community and unit fields of the select-unit screen.
 */
enum class SelectUnitActions {
    SELECT_PROPERTY,
    SELECT_UNIT
}
