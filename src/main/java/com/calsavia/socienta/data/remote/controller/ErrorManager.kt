/*
 * Holds an integer code plus an optional message and optional error text.
 */
package com.calsavia.socienta.data.remote.controller

class ErrorManager(
    val code: Int,
    val message: String?,
    val error: String?
)
