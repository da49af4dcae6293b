package com.calsavia.socienta.data.remote.responses

/**
 * A type of work a work permit can be asked for.
 */
data class WorkPermitTypeResponse(
    val id: String = "",
    val description: String = ""
)
