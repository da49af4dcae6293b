/*
 * Sets up a titled edit field that the TextWatcher checks as digits-only text. shape() sets a
 * numeric keyboard type, attaches the watcher that sets or clears the field's error after each
 * edit, then passes the hint, required flag, optional starting value and title to the binding.
 */
package com.calsavia.socienta.model.field_initializer.edit_text_procedures.number_procedures

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher

import com.calsavia.socienta.Socienta
import com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.utils.MinMaxEditTextInputFilter

class NumberEditTextOverFlowTitleProcedures(
    val item: MyEditTextOverFlowTitleBinding,
    val hint: String,
    val isRequired: Boolean = false,
    val input: String? = null,
    val title: String,
    private val minValue: Int? = 0
) :
    AbstractNumberEditTextProcedures(item, hint, isRequired, input, title) {
    override fun shape() {

        // The keyboard type still includes the decimal flag, although the check below accepts only
        // digits.
        item.templateEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        item.templateEditText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {

                if(isRequired) {
                    var error: String? = null
                    // Blank or whitespace-only text in a required field gets the required message.
                    if(item.templateEditText.text.isNullOrBlank()) {
                        error = Socienta.context.getString(R.string.this_field_is_required)
                    } else {
                        // isDigitsOnly is true only when every character is a digit. "42" passes,
                        // while "3.5" or "-4" fails and sets the message.
                        error = if(!TextUtils.isDigitsOnly(item.templateEditText.text)) Socienta.context.getString(R.string.this_field_is_required) else null
                    }
                    item.templateEditText.error = error
                } else {
                    // A blank optional field is not checked. Non-blank text that is not all digits
                    // gets the invalid-input message.
                    if(!item.templateEditText.text.isNullOrBlank()) {
                        var error: String? = null
                        error = if(!TextUtils.isDigitsOnly(item.templateEditText.text)) Socienta.context.getString(R.string.invalid_input) else null
                        item.templateEditText.error = error
                    }
                }
                // Assigning filters replaces any earlier filter with one MinMaxEditTextInputFilter
                // bounded by 1 and 999999.
                if(!input.isNullOrEmpty() && minValue != null) {
                    item.templateEditText.filters = arrayOf<InputFilter>(MinMaxEditTextInputFilter(1, 999999))
                }

            }

        })

        // A required field's hint gets " *" added to it.
        item.setMyHint(if (!isRequired) this.hint else "${this.hint} *")
        item.setMyRequired(isRequired)
        if (input != null)
            item.setMyInputValue(this.input!!)
        item.setMyTitle(this.title)


    }
}
