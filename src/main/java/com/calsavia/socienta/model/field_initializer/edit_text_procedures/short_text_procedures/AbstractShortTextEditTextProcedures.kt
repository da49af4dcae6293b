/*
 * Declares an abstract base for short-text edit-text procedures that adds no members. It only
 * gives default hint and title strings from resources and passes all five values to
 * AbstractEditTextProcedures.
 */
package com.calsavia.socienta.model.field_initializer.edit_text_procedures.short_text_procedures

import androidx.databinding.ViewDataBinding

import com.calsavia.socienta.Socienta
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.AbstractEditTextProcedures

/**
 * The defaults call Socienta.context.getString during construction, so creating a subclass that
 * omits hint or title needs that context to be set up first.
 */
abstract class AbstractShortTextEditTextProcedures(
    private val item: ViewDataBinding,
    private var hint: String = Socienta.context.getString(R.string.enter_address),
    private var isRequired: Boolean = false,
    private var input: String? = null,
    private var title: String = Socienta.context.getString(R.string.address),
) : AbstractEditTextProcedures(item, hint, isRequired, input, title)
