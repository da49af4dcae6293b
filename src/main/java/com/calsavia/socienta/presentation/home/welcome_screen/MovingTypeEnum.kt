package com.calsavia.socienta.presentation.home.welcome_screen

/**
 * Who moves in, as MoveInConfigureDialog passes it to the move-in screen (argument
 * "moving_type"): the landlord into an owned unit, a tenant, or a short-term tenant.
 */
enum class MovingTypeEnum(val typeName: String) {
    MOVING_TYPE_LANDLORD("landlord"),
    MOVING_TYPE_TENANT("tenant"),
    MOVING_TYPE_TENANT_SHORT_TERM("tenant_short_term")
}
