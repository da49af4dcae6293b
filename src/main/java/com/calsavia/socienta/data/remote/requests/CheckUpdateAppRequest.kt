package com.calsavia.socienta.data.remote.requests

/**
 * Body of the update check; the app sends it without fields.
 */
class CheckUpdateAppRequest
