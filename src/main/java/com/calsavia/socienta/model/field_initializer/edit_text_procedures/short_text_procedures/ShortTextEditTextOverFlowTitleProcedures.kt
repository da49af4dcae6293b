/*
 * Configures a single-line text field in an overflow-title binding. It sets the hint, title and
 * required flag on the binding, optionally pre-fills the text, and attaches a watcher that marks a
 * required field blank after an edit.
 */
package com.calsavia.socienta.model.field_initializer.edit_text_procedures.short_text_procedures

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher

import com.calsavia.socienta.Socienta
import com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding
import com.calsavia.socienta.dubai_south.R

/**
 * The superclass receives only item, so it keeps its own default hint and title. shape reads this
 * class's hint, title, isRequired and input properties instead.
 */
class ShortTextEditTextOverFlowTitleProcedures(
    val item: MyEditTextOverFlowTitleBinding,
    val hint: String,
    var isRequired: Boolean = false,
    val input : String? = null,
    val title : String = ""
) : AbstractShortTextEditTextProcedures(item) {
    override fun shape() {
        item.templateEditText.inputType = InputType.TYPE_CLASS_TEXT
        item.templateEditText.setSingleLine()
        // A required field gets " *" appended, so hint "Name" becomes "Name *"; an optional one
        // keeps "Name" unchanged.
        item.setMyHint(if (!isRequired) hint else "$hint *")
        item.setMyRequired(isRequired)
        // With a null input, the binding value and the EditText text are left untouched.
        if (input != null) {
            item.setMyInputValue(input)
            item.templateEditText.setText(input)
        }
        // Each call to shape adds another watcher, so calling it twice would run the required
        // check twice per edit.
        item.templateEditText.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The error is set only when isRequired is true and the text is blank or whitespace,
            // for example "  ". This watcher never clears the error.
            override fun afterTextChanged(s: Editable?) {
                if (isRequired){
                    if (item.templateEditText.text.isBlank()){
                        item.templateEditText.error = Socienta.context.getString(R.string.this_field_is_required)
                    }
                }
            }

        })
        item.setMyTitle(if (!isRequired) title else  "$title *")
    }
}
