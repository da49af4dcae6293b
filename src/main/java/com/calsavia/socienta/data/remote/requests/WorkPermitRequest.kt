package com.calsavia.socienta.data.remote.requests

/**
 * Body of its REST call; no field of it is set anywhere in the app.
 */
class WorkPermitRequest
