/*
 * Holds a failure's code and description; wrapping an Exception sets DEFAULT_ERROR and its
 * message, empty when null.
 */
package com.calsavia.socienta.data.remote.controller

class Error(val code: Int, val description: String) {
    constructor(exception: Exception) : this(DEFAULT_ERROR, exception.message ?: "")

    companion object {
        const val NO_INTERNET_CONNECTION = -1
        const val NETWORK_ERROR = -2
        const val DEFAULT_ERROR = -3
    }
}
