package com.calsavia.socienta.model.field_initializer.edit_text_procedures.number_procedures

import androidx.databinding.ViewDataBinding

import com.calsavia.socienta.model.field_initializer.edit_text_procedures.AbstractEditTextProcedures

/**
 * Base of the number field procedures (whole and decimal numbers).
 */
abstract class AbstractNumberEditTextProcedures(
    item: ViewDataBinding,
    hint: String,
    isRequired: Boolean,
    input: String?,
    title: String
) : AbstractEditTextProcedures(item, hint, isRequired, input, title)
