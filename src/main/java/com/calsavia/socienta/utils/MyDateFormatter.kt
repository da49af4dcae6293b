package com.calsavia.socienta.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date text helpers. Dates from the server use SERVER_FORMAT (ISO with milliseconds); forms hold a
 * picked day as DISPLAY_FORMAT, with the time picked after it (" HH:mm") where they ask for one. A
 * text that does not parse is returned unchanged (or, for getObjFromStr, as the current date).
 */
object MyDateFormatter {
    const val SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val DISPLAY_FORMAT = "dd-MMM-yyyy"

    fun getStringDate(date: Date, format: String = SERVER_FORMAT, timeZone: TimeZone? = null): String =
        formatter(format, timeZone).format(date)

    /** dateTime in format; without one, a server date or a date a form holds (formDate). */
    fun getObjFromStr(dateTime: String, format: String? = null): Date =
        (if (format == null) formDate(dateTime) else parse(dateTime, format)) ?: Date()

    /** A server date, or a date a form holds (dd-MMM-yyyy, with " HH:mm" or not); null when none. */
    fun formDate(text: String): Date? =
        listOf(SERVER_FORMAT, "$DISPLAY_FORMAT HH:mm", DISPLAY_FORMAT).firstNotNullOfOrNull { parse(text.trim(), it) }

    /** A date a form holds, as the server date it is sent as ("" and other text stay as they are). */
    fun serverDate(text: String): String = formDate(text)?.let { getStringDate(it) } ?: text

    private fun parse(text: String, format: String): Date? =
        try {
            formatter(format).parse(text)
        } catch (e: ParseException) {
            null
        }

    /**
     * A server date shown in format (by default day, short month name and year).
     */
    fun changeFormat(format: String = DISPLAY_FORMAT, date: String?, timeZone: TimeZone? = null): String =
        convert(SERVER_FORMAT, date ?: "", format, timeZone)

    fun changeFormatFromTo(inputFormat: String, dateStringInput: String, outputFormat: String): String =
        convert(inputFormat, dateStringInput, outputFormat, null)

    private fun convert(inputFormat: String, dateStringInput: String, outputFormat: String, timeZone: TimeZone?): String =
        try {
            formatter(inputFormat).parse(dateStringInput)?.let { formatter(outputFormat, timeZone).format(it) }
                ?: dateStringInput
        } catch (e: ParseException) {
            dateStringInput
        }

    /** Minutes in hours and minutes. */
    fun getMinutes(hours: Int, minutes: Int): Int = hours * 60 + minutes

    /** Whole hours in minutes. */
    fun getHours(minutes: Int): Int = minutes / 60

    /** Minutes left over after the whole hours. */
    fun getMinutesOfHour(minutes: Int): Int = minutes % 60

    private fun formatter(format: String, timeZone: TimeZone? = null) =
        SimpleDateFormat(format, Locale.ENGLISH).apply {
            (timeZone ?: if (format == SERVER_FORMAT) TimeZone.getTimeZone("UTC") else null)?.let { this.timeZone = it }
        }
}
