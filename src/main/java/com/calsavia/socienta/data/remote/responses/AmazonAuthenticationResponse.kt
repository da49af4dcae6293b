package com.calsavia.socienta.data.remote.responses

/**
 * Answer of the payment gateway's SDK-token and tokenization calls. response_code and
 * response_message explain a failure when no sdk_token came back.
 */
data class AmazonAuthenticationResponse(
    var sdk_token: String? = null,
    var token: Token? = null,
    var installments: String? = null,
    var response_code: Int? = null,
    var response_message: String? = null
) {
    /**
     * The token block of a tokenization answer.
     */
    data class Token(
        var sdk_token: String? = null
    )
}
