package com.calsavia.socienta.model.field_initializer.date_procedures;

import android.app.Activity;
import android.app.DatePickerDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding;
import com.calsavia.socienta.utils.MyDateFormatter;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Shapes an overflow-title date field (title and hint, " *" on both when required) and opens its
 * date picker. A picked day goes into the field's value as MyDateFormatter's DISPLAY_FORMAT
 * (dd-MMM-yyyy), which the layout's two-way binding hands on. notBefore and
 * notAfter bound the days offered. A Java class, so Kotlin callers can write both `notBefore = x`
 * and `setNotBefore(x)`.
 */
public class DateOverFlowProcedures {
    @NonNull
    private final MyDatePickerOverFlowTitleBinding item;
    @NonNull
    private final String title;
    private final boolean isRequired;
    @NonNull
    private final String hint;
    @NonNull
    private final Activity activity;
    @Nullable
    private Date notBefore;
    @Nullable
    private Date notAfter;

    public DateOverFlowProcedures(@NonNull MyDatePickerOverFlowTitleBinding item, @NonNull String title,
            boolean isRequired, @NonNull String hint, @NonNull Activity activity) {
        this.item = item;
        this.title = title;
        this.isRequired = isRequired;
        this.hint = hint;
        this.activity = activity;
    }

    public void shape() {
        item.setMyTitle(isRequired ? title + " *" : title);
        item.setMyHint(isRequired ? hint + " *" : hint);
        item.setMyRequired(isRequired);
    }

    /** Opens the date picker; the picked day becomes the field's value. */
    public void onClick() {
        doAfterSetValue(null);
    }

    /**
     * Opens the date picker; once a day is picked and set as the field's value, afterSet gets it
     * as (year, month 1-12, day of month).
     */
    public void doAfterSetValue(@Nullable Function3<? super Integer, ? super Integer, ? super Integer, Unit> afterSet) {
        Calendar calendar = Calendar.getInstance();
        String value = item.getMyInputValue();
        if (value != null && !value.trim().isEmpty()) {
            calendar.setTime(MyDateFormatter.INSTANCE.getObjFromStr(value, null));
        } else if (notBefore != null && notBefore.after(calendar.getTime())) {
            calendar.setTime(notBefore);
        }
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, dayOfMonth);
            item.setMyInputValue(MyDateFormatter.INSTANCE.getStringDate(picked.getTime(), MyDateFormatter.DISPLAY_FORMAT, null));
            item.templateEditText.setError(null);
            if (afterSet != null) afterSet.invoke(year, month + 1, dayOfMonth);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (notBefore != null) dialog.getDatePicker().setMinDate(notBefore.getTime());
        if (notAfter != null) dialog.getDatePicker().setMaxDate(notAfter.getTime());
        dialog.show();
    }

    @Nullable
    public Date getNotBefore() {
        return notBefore;
    }

    public void setNotBefore(@Nullable Date notBefore) {
        this.notBefore = notBefore;
    }

    @Nullable
    public Date getNotAfter() {
        return notAfter;
    }

    public void setNotAfter(@Nullable Date notAfter) {
        this.notAfter = notAfter;
    }
}
