/*
 * Lists the kinds of form field and gives each its hyphenated text form.
 */
package com.calsavia.socienta.presentation.home.dynamic_request

enum class FieldType{
    single_line_text,multiline_text,date,select,date_time,date_range,number,checkbox,radio,email,phone;

    val fieldType: String get() {
        // The when has no else branch, so adding a constant fails to compile until it gets a
        // mapping. For example, date_time maps to "date-time".
        return when (this) {
            single_line_text -> "single-line-text"
            multiline_text -> "multiline-text"
            date -> "date"
            select -> "select"
            date_time -> "date-time"
            date_range -> "date-range"
            number -> "number"
            checkbox -> "checkbox"
            radio -> "radio"
            email -> "email"
            phone -> "phone"
        }
    }
}
