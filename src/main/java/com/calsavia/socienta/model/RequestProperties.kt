package com.calsavia.socienta.model

/**
 * Keys of the JSON details of requests.
 */
object RequestProperties {
    object AccessCardRequest {
        const val number = "number"
        const val cm = "cm"
    }
}
