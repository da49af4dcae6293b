package com.calsavia.socienta.model.field_initializer.edit_text_procedures.phone_procedures

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher

import com.calsavia.socienta.Socienta
import com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding
import com.calsavia.socienta.dubai_south.R

/**
 * Shapes an overflow-title edit text for a phone number: phone keyboard, " *" on the hint and
 * title of a required field (the title is the hint unless given), and an error while a required
 * field is blank.
 */
class PhoneEditTextOverFlowTitleProcedures(
    val item: MyEditTextOverFlowTitleBinding,
    val hint: String,
    val isRequired: Boolean = false,
    val input: String? = null,
    val title: String = hint
) : AbstractPhoneEditTextProcedures(item, hint, isRequired, input, title) {
    override fun shape() {
        item.templateEditText.inputType = InputType.TYPE_CLASS_PHONE
        item.templateEditText.setSingleLine()
        item.setMyHint(if (!isRequired) hint else "$hint *")
        item.setMyRequired(isRequired)
        if (input != null) {
            item.setMyInputValue(input)
            item.templateEditText.setText(input)
        }
        item.templateEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (isRequired && item.templateEditText.text.isBlank()) {
                    item.templateEditText.error = Socienta.context.getString(R.string.this_field_is_required)
                }
            }
        })
        item.setMyTitle(if (!isRequired) title else "$title *")
    }
}
