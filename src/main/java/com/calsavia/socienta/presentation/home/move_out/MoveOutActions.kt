package com.calsavia.socienta.presentation.home.move_out

/**
 * What the user did on the move-out form: a picker, the submit button or the delete button.
 */
enum class MoveOutActions {
    SELECT_COMMUNITY,
    SELECT_UNIT,
    SELECT_MOVE_OUT_DATE,
    SUBMIT,
    DELETE_REQUEST
}
