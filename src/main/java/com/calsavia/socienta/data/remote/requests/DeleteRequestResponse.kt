package com.calsavia.socienta.data.remote.requests

/**
 * Answer to deleting a request or changing a lost-and-found item's status (a response class,
 * though it lives with the requests); the app reads no field of it.
 */
class DeleteRequestResponse
