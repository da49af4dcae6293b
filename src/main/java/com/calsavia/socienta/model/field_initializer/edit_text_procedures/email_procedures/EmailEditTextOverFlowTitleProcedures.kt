/*
 * Configures the bound layout once and then keeps checking it on every edit. shape() sets the
 * keyboard, the marked hint and title, and any starting value. It then attaches a watcher whose
 * afterTextChanged recomputes the field's error from the trimmed text. Call shape() once per
 * binding, because each call adds another watcher.
 */
package com.calsavia.socienta.model.field_initializer.edit_text_procedures.email_procedures

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher

import com.calsavia.socienta.Socienta
import com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.AbstractEditTextProcedures
import com.calsavia.socienta.utils.Const

/**
 * Shapes an overflow-title edit text for an e-mail address: e-mail keyboard, " *" on the hint and
 * title of a required field, and an error while the text is blank (required fields) or not an
 * address.
 */
class EmailEditTextOverFlowTitleProcedures(
    val item: MyEditTextOverFlowTitleBinding,
    val hint: String = Socienta.context.getString(R.string.enter_your_email),
    val isRequired: Boolean = false,
    val input: String? = null,
    val title: String = Socienta.context.getString(R.string.email)
) : AbstractEditTextProcedures(item, hint, isRequired, input, title) {
    override fun shape() {
        // The e-mail variation is combined with TYPE_CLASS_TEXT because a variation flag alone
        // does not form a complete input type.
        item.templateEditText.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        item.templateEditText.setSingleLine()
        item.setMyHint(if (!isRequired) hint else "$hint *")
        item.setMyRequired(isRequired)
        // The starting value goes into both the binding's value and the EditText so they begin
        // equal. Because the watcher is attached afterwards, this text is not checked until the
        // first edit.
        if (input != null) {
            item.setMyInputValue(input)
            item.templateEditText.setText(input)
        }
        item.templateEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                val text = item.templateEditText.text.toString().trim()
                // Blank is tested before the pattern, so an empty optional field clears the error
                // instead of failing the address check. For example, "  " gives the required
                // message on a required field and no error otherwise. Surrounding spaces are
                // trimmed before matching.
                item.templateEditText.error = when {
                    text.isBlank() -> if (isRequired) Socienta.context.getString(R.string.this_field_is_required) else null
                    !Const.EMAIL_ADDRESS.matcher(text).matches() -> Socienta.context.getString(R.string.wrong_email_format)
                    else -> null
                }
            }
        })
        item.setMyTitle(if (!isRequired) title else "$title *")
    }
}
