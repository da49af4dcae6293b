package com.calsavia.socienta.model.field_initializer.edit_text_procedures

import androidx.databinding.ViewDataBinding

/**
 * Base of the edit-text procedures: each one shapes a bound edit-text layout (input type, hint,
 * required mark, initial value, title and its checks) when shape() is called.
 */
abstract class AbstractEditTextProcedures(
    private val item: ViewDataBinding,
    private val hint: String,
    private val isRequired: Boolean,
    private val input: String?,
    private val title: String
) {
    abstract fun shape()
}
