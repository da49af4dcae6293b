package com.calsavia.socienta.model

/**
 * Request types of the newer (dynamic) request list that have their own handling in the app.
 */
enum class NewRequestType(val typeName: String) {
    HAPPINESS_CENTER("happiness_center")
}
