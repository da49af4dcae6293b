package com.calsavia.socienta.data.remote.controller

/**
 * The result of a remote call: Loading, Success with the payload, DataError with the server's
 * parsed error, or Exception with a message. Every case exposes what it carries as `response`
 * (the payload, the ErrorManager or the message), so callers read it without a cast to the case.
 *
 * Not sealed: several callers handle only Success, DataError and Exception in their `when`.
 */
abstract class Resource<out T> {
    abstract val response: Any?

    class Loading<out T> : Resource<T>() {
        override val response: Any? = null
    }

    /**
     * Takes the payload as the call gave it, null included (an empty body), and hands it on as T:
     * callers read it without a null check, as they did.
     */
    class Success<out T>(data: T?) : Resource<T>() {
        @Suppress("UNCHECKED_CAST")
        override val response: T = data as T
    }

    class DataError<out T>(errorManager: ErrorManager) : Resource<T>() {
        override val response: ErrorManager = errorManager
    }

    class Exception<out T>(message: String) : Resource<T>() {
        override val response: String = message
    }
}
