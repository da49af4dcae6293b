package com.calsavia.socienta.data.remote.responses

/**
 * The session token and the contact that signed in. The whole object is also kept as JSON under
 * the LOGIN_RESPONSE preference.
 */
data class LoginResponse(
    var jwt: String? = null,
    var contact: ExpoContactResponse? = null
)
