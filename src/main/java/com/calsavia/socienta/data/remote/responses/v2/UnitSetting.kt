package com.calsavia.socienta.data.remote.responses.v2

/**
 * A unit setting of a request form; the app reads no field of it.
 */
class UnitSetting
