package com.calsavia.socienta.model.version2

import androidx.compose.runtime.MutableState

/**
 * The value of one dynamic form field, keyed by fieldKey, with the page and section it belongs
 * to. A locked field is shown disabled.
 */
data class FieldModel(
    val fieldKey: String,
    val value: MutableState<Any?>,
    val required: Boolean?,
    val pageId: String = "",
    val sectionId: String = "",
    val locked: Boolean = false,
    val contactId: String = "",
    val title: String = ""
) {
    val enabled: Boolean
        get() = !locked
}
