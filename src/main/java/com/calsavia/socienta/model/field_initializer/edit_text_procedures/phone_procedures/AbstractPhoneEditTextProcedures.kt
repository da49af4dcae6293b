/*
 * Declares an abstract base for phone edit-text procedures that adds no behavior of its own. It
 * only supplies default hint and title text, read from string resources at construction, and
 * forwards every argument to AbstractEditTextProcedures.
 */
package com.calsavia.socienta.model.field_initializer.edit_text_procedures.phone_procedures

import androidx.databinding.ViewDataBinding

import com.calsavia.socienta.Socienta
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.AbstractEditTextProcedures

/**
 * The default hint and title are resolved through Socienta.context when the object is built. The
 * context must therefore be ready before a subclass is created without those arguments.
 */
abstract class AbstractPhoneEditTextProcedures(
    private val item: ViewDataBinding,
    private var hint: String = Socienta.context.getString(R.string.enter_your_email),
    private var isRequired: Boolean = false,
    private var input: String? = null,
    private var title: String = Socienta.context.getString(R.string.email),
) : AbstractEditTextProcedures(item, hint, isRequired, input, title)
