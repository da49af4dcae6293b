package com.calsavia.socienta.data.remote.responses

/**
 * Answer to a token (un)registration; the app only checks that the call succeeded.
 */
class PostFCMResponse
