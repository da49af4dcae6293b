/*
 * Sets up a titled edit field for decimal numbers and checks it after every edit. shape() sets the
 * keyboard type, attaches a TextWatcher whose afterTextChanged sets or clears the field's error,
 * then passes the hint, required flag, optional starting value and title to the binding. The
 * checks read the EditText's current text, not the callback argument.
 */
package com.calsavia.socienta.model.field_initializer.edit_text_procedures.number_procedures

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher

import com.calsavia.socienta.Socienta
import com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.utils.MinMaxEditTextInputFilter

class DoubleNumberEditTextOverFlowTitleProcedures(
    val item: MyEditTextOverFlowTitleBinding,
    val hint: String,
    val isRequired: Boolean = false,
    val input: String? = null,
    val title: String,
    private val minValue: Int? = 0
) :
    AbstractNumberEditTextProcedures(item, hint, isRequired, input, title) {
    /**
     * Order of steps: input type, then the watcher, then the binding values.
     */
    override fun shape() {

        // The decimal flag lets the user type ".", so text such as "3.5" can reach the checks.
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
                        if(item.templateEditText.text.toString().toDoubleOrNull() == null) {
                            error = Socienta.context.getString(R.string.this_field_is_required)
                        }
                    }
                    // A null error clears any error indicator shown earlier.
                    item.templateEditText.error = error
                } else {
                    val value = item.templateEditText.text.toString()
                    // An optional field that is blank is not checked.
                    if(!item.templateEditText.text.isNullOrBlank()) {
                        var error: String? = null
                        if(value.toDoubleOrNull() == null) {
                            error = Socienta.context.getString(R.string.invalid_input)
                        }
                        item.templateEditText.error = error
                    }
                }
                // Assigning filters replaces every earlier filter on the EditText with one
                // MinMaxEditTextInputFilter bounded by 1 and 999999.
                if(!input.isNullOrEmpty() && minValue != null) {
                    item.templateEditText.filters = arrayOf<InputFilter>(MinMaxEditTextInputFilter(1, 999999))
                }

            }

        })

        // A required field's hint gets " *", so "Amount" becomes "Amount *".
        item.setMyHint(if (!isRequired) this.hint else "${this.hint} *")
        item.setMyRequired(isRequired)
        // The starting value is only pushed when one was supplied.
        if (input != null)
            item.setMyInputValue(this.input!!)
        item.setMyTitle(this.title)


    }
}
