/*
 * Sets up a titled password field that hides its text and accepts only letters and digits. shape()
 * sets the input type and key listener, masks the text, and adds a watcher that flags a blank
 * required field. It then passes the hint, flag, value and title to the binding. Only item goes to
 * the base class, which therefore gets its own defaults, while shape() uses this class's
 * properties.
 */
package com.calsavia.socienta.model.field_initializer.edit_text_procedures.password_procedures

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.PasswordTransformationMethod

import com.calsavia.socienta.Socienta
import com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding
import com.calsavia.socienta.dubai_south.R

class PasswordEditTextOverFlowTitleProcedures(
    val item: MyEditTextOverFlowTitleBinding,
    val hint: String = Socienta.context.getString(R.string.enter_your_password),
    val isRequired: Boolean = false,
    val input: String? = null,
    val title: String = Socienta.context.getString(R.string.password)
) :
    AbstractPasswordEditTextProcedures(item) {
    override fun shape() {
        item.templateEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // Only ASCII letters and digits are accepted. Spaces and symbols are dropped as they are
        // typed.
        item.templateEditText.keyListener = DigitsKeyListener.getInstance("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890")
        // Setting a key listener also changes the input type to the listener's own type. This line
        // sets the text password type again so the keyboard offers letters.
        item.templateEditText.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        // Shows each character as a mask dot.
        item.templateEditText.transformationMethod = PasswordTransformationMethod.getInstance()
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
                // Only a blank required field gets the required message.
                if(isRequired) {
                    if(item.templateEditText.text.isNullOrBlank()) {
                        item.templateEditText.error = Socienta.context.getString(R.string.this_field_is_required)
                    }
                }
            }

        })
        item.setMyHint(if (!isRequired) hint else "$hint *")
        item.setMyRequired(isRequired)
        if (input != null)
            item.setMyInputValue(input)
        // The title also gets " *" when the field is required, like the hint.
        item.setMyTitle(if (!isRequired) title else "$title *")
    }
}
