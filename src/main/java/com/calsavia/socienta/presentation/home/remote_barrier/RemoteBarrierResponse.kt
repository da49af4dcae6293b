package com.calsavia.socienta.presentation.home.remote_barrier

/**
 * Answer to a remote-barrier request; the app reads no field of it.
 */
class RemoteBarrierResponse
