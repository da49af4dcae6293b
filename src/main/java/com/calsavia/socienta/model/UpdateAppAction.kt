package com.calsavia.socienta.model

/**
 * The update actions the server answers to the update check, by their key names.
 */
enum class UpdateAppAction(val actionKeyName: String) {
    NORMAL("normal"),
    OPTIONAL("optional"),
    FORCE("force")
}
