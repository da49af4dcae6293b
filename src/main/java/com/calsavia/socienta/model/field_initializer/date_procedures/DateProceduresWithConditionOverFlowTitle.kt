package com.calsavia.socienta.model.field_initializer.date_procedures

import android.app.Activity
import com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding

/**
 * Shapes an overflow-title date field like DateOverFlowProcedures (title and hint, " *" on both
 * when required). With opensPicker the field opens the date picker itself when tapped; without it
 * the screen handles the tap (e.g. a date followed by a time).
 */
class DateProceduresWithConditionOverFlowTitle(
    private val item: MyDatePickerOverFlowTitleBinding,
    private val title: String,
    private val isRequired: Boolean,
    private val hint: String,
    private val opensPicker: Boolean,
    private val activity: Activity
) {
    fun shape() {
        val procedures = DateOverFlowProcedures(item, title, isRequired, hint, activity)
        procedures.shape()
        if (opensPicker) item.root.setOnClickListener { procedures.onClick() }
    }
}
