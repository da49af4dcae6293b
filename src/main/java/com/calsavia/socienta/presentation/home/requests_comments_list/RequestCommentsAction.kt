package com.calsavia.socienta.presentation.home.requests_comments_list

/**
 * Taps of the comments screen passed by RequestCommentsViewModel to the fragment.
 */
enum class RequestCommentsAction {
    SELECT_COUNTRY,
    SEND_COMMENT
}
