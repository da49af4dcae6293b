package com.calsavia.socienta.data.remote.responses

/**
 * Answer to the sign-up call; no field of it is read.
 */
class SignUpResponse
