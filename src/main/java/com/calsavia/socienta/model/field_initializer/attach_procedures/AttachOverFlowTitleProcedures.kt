package com.calsavia.socienta.model.field_initializer.attach_procedures

import com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding

/**
 * Shapes an overflow-title attachment field (the document cards of the request forms): its hint
 * and title, with " *" on both when the field is required, e.g. "Passport" becomes "Passport *".
 * The field stays read-only; its files list and attach icon are set by the screen.
 */
class AttachOverFlowTitleProcedures(
    val item: MyAttachViewOverFlowTitleBinding,
    val hint: String,
    val isRequired: Boolean = false,
    val title: String = hint
) {
    fun shape() {
        item.setMyHint(if (!isRequired) hint else "$hint *")
        item.setMyTitle(if (!isRequired) title else "$title *")
        item.setMyRequired(isRequired)
        item.templateEditText.isFocusable = false
        item.templateEditText.isClickable = false
    }
}
