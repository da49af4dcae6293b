package com.calsavia.socienta.data.remote.requests

/**
 * Body of the sign-up call; no field of it is set anywhere in the app.
 */
class SignUpRequest
