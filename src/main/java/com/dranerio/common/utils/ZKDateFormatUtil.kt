/*
 * Formats Calendar instances taken from the device clock and default time zone, using a new
 * SimpleDateFormat in the China locale for each call.
 */
package com.dranerio.common.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Dates as the screens show and send them (yyyy-MM-dd unless a pattern is given).
 */
object ZKDateFormatUtil {
    /**
     * A fresh formatter on each call means no SimpleDateFormat instance is ever shared between
     * threads.
     */
    private fun format(calendar: Calendar, pattern: String = "yyyy-MM-dd"): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(calendar.time)

    fun getCurTimeString3(): String = format(Calendar.getInstance())

    fun getTomorrowDate(): String = format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) })

    fun isAfterNoon(): Boolean = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 12

    fun getFirstDayOfMonth(): String = format(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) })

    /** Monday and Sunday of this week. */
    fun getWeekStartAndEndTime(): List<String> {
        // With Monday as the first day, the DAY_OF_WEEK set below moves back to this week's Monday
        // even on a Sunday. For example, Wednesday the 10th gives the 8th through the 14th.
        val calendar = Calendar.getInstance().apply { firstDayOfWeek = Calendar.MONDAY }
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        val start = format(calendar)
        calendar.add(Calendar.DAY_OF_MONTH, 6)
        return listOf(start, format(calendar))
    }

    /**
     * A date that does not match the pattern throws ParseException rather than returning 0.
     */
    fun stringToDateTimestamp(date: String, pattern: String): Long =
        SimpleDateFormat(pattern, Locale.CHINA).parse(date)?.time ?: 0L

    /** The date re-written from one pattern into another; an unreadable date is returned as is. */
    fun getNewDateStr(date: String?, from: String, to: String): String {
        // Any parse failure is caught here, and a null date falls back to an empty string.
        val parsed = runCatching { SimpleDateFormat(from, Locale.CHINA).parse(date ?: "") }.getOrNull()
            ?: return date ?: ""
        return SimpleDateFormat(to, Locale.CHINA).format(parsed)
    }
}
