package com.calsavia.socienta.data.remote.responses

/**
 * action is one of UpdateAppAction's key names (normal, optional or forced update); message is
 * shown in the update dialog.
 */
data class CheckUpdateAppResponse(
    var action: String? = null,
    var message: String? = null
)
