package com.calsavia.socienta.data.remote.responses.communications

/**
 * A communication of a community; the app reads no field of it.
 */
class CommunicationResponse
