/*
 * Base for password-field procedures. It only passes its arguments on to
 * AbstractEditTextProcedures.
 */
package com.calsavia.socienta.model.field_initializer.edit_text_procedures.password_procedures

import androidx.databinding.ViewDataBinding

import com.calsavia.socienta.Socienta
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.AbstractEditTextProcedures

/**
 * An omitted argument takes its default from Socienta.context string resources, so that context
 * must be ready at construction.
 */
abstract class AbstractPasswordEditTextProcedures(
    private val item: ViewDataBinding,
    private val hint: String = Socienta.context.getString(R.string.enter_your_email),
    private val isRequired: Boolean = false,
    private val input: String? = null,
    private val title: String = Socienta.context.getString(R.string.email)) :
    AbstractEditTextProcedures(item,hint,isRequired,input,title)
