/*
 * Parses API timestamps into Date, formats Date values back to strings, and does calendar
 * arithmetic and day comparisons. Almost every parser goes through parseTimestamp. It builds a new
 * SimpleDateFormat with the default locale and turns a pattern mismatch into a logged null. Only
 * parseIsoDate uses the shared isoDateFormat, and it throws instead of returning null. Each
 * formatter builds a fresh formatter through formatDate. Field reads and arithmetic go through
 * Calendar.getInstance(), so they follow the device time zone.
 */
package ru.hh.shared.core.utils.android

import android.text.format.DateUtils
import common.LocaleProvider
import datetime.TimeAmount
import logging.Logger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Shared by every parseIsoDate call; it uses LocaleProvider's locale rather than the device
 * default.
 */
private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", LocaleProvider.locale())

// date helpers
fun parseIsoTimestamp(timestamp: String): Date? = timestamp.parseTimestamp("yyyy-MM-dd'T'HH:mm:ssZ")

/**
 * Without this JvmName the extension and the top-level parseIsoTimestamp(String) would compile to
 * the same static JVM signature.
 */
@JvmName("parseIsoTimestampOf")
fun String.parseIsoTimestamp(): Date? = parseIsoTimestamp(this)

/** A date-time of the API, such as 2024-05-01T10:00:00+0300; null when it doesn't parse. */
fun parseFullDate(timestamp: String): Date? = parseIsoTimestamp(timestamp)

/**
 * parse timestamp in `yyyy-MM-dd'T'HH:mm:ssZ` format or null
 */
fun String?.parseIsoTimestampOrNull(): Date? = this?.parseTimestamp("yyyy-MM-dd'T'HH:mm:ssZ")

fun parseIso8601WithMillis(timestamp: String): Date? = timestamp.parseTimestamp("yyyy-MM-dd'T'HH:mm:ss.SSSX")

/**
 * The pattern has no zone, so the text is read in the device time zone; a null receiver gives null
 * without logging.
 */
fun String?.parseNullableDateTimeMinutes(): Date? = this?.parseTimestamp("yyyy-MM-dd'T'HH:mm")

/**
 * The 23 kept characters cover the date (10), 'T' (1), the time (8) and a dot with three digits
 * (4). Any longer fraction and any zone suffix are cut off, and the rest is read in the device
 * time zone.
 */
fun parseIsoTimestampNanos(timestamp: String): Date? = timestamp.take(23).parseTimestamp("yyyy-MM-dd'T'HH:mm:ss.SSS")

fun Date.plusDuration(time: TimeAmount): Date = addToDate(time.field(), time.value())

/**
 * Negating the amount lets the same Calendar.add path move the date backwards.
 */
fun Date.minusDuration(time: TimeAmount): Date = addToDate(time.field(), -time.value())

fun Date.toCalendar(): Calendar = Calendar.getInstance().apply {
    clear()
    time = this@toCalendar
}

/**
 * Unlike toCalendar, week-based fields here count from Monday whatever the locale.
 */
fun Date.toCalendarWeekStartMonday(): Calendar {
    return Calendar.getInstance().apply {
        time = this@toCalendarWeekStartMonday
        firstDayOfWeek = Calendar.MONDAY
    }
}

fun Date.formatIsoDate(): String = formatDate("yyyy-MM-dd", Locale.US)

fun String.parseIsoDate(): Date = isoDateFormat.parse(this)

/**
 * Milliseconds are padded with six literal zeros to nine fraction digits; there is no zone suffix,
 * so the text is device local time.
 */
fun Date.formatIsoTimestamp(): String = formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'000000'", Locale.getDefault())

/**
 * Locale.US keeps ASCII digits whatever the device locale, and Z writes the offset as in +0300.
 */
fun Date.formatIsoTimestampUs(): String = formatDate("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)

fun Date.formatDayMonthName(): String = formatDate("d MMMM", Locale.getDefault())

fun Date.formatDayMonth(): String = formatDate("dd.MM", Locale.getDefault())

fun Date.formatDayMonthYearShort(): String = formatDate("dd.MM.yyyy", Locale.getDefault())

fun Date.formatDayMonthYearLong(): String = formatDate("d MMMM yyyy", Locale.getDefault())

/**
 * months is indexed by Calendar.MONTH, which is 0 for January, so it needs twelve entries. Day and
 * month name are joined by a no-break space.
 */
fun Date.formatDayMonthYear(months: Array<String>): String {
    val calendar = toCalendarWeekStartMonday()
    return "${calendar[Calendar.DAY_OF_MONTH]}${"\u00A0"}${months[calendar[Calendar.MONTH]]} ${calendar[Calendar.YEAR]}"
}

fun Date.formatDayMonthYy(): String = formatDate("dd.MM.yy", LocaleProvider.locale())

fun Date.formatTime(): String = formatDate("HH:mm", Locale.getDefault())

/**
 * LLLL gives the standalone month name, which differs from MMMM in languages that inflect months.
 */
fun Date.formatMonthYear(): String = formatDate("LLLL yyyy", Locale.getDefault())

fun Date.formatYear(): String = formatDate("yyyy", Locale.getDefault())

/**
 * clear() zeroes every field first, so the result is midnight on January 1 of that year in the
 * default zone.
 */
fun Int.dateOfYear(): Date = Calendar.getInstance().apply { clear(); set(Calendar.YEAR, this@dateOfYear) }.time

private fun Date.formatDate(pattern: String, locale: Locale): String = SimpleDateFormat(pattern, locale).format(this)

// returns day of week, starting from Monday (Monday == 0)
fun Calendar.weekdayIndex(): Int = when (get(Calendar.DAY_OF_WEEK)) {
    // For example, SUNDAY maps to 6, so Sunday sorts last.
    Calendar.MONDAY -> 0
    Calendar.TUESDAY -> 1
    Calendar.WEDNESDAY -> 2
    Calendar.THURSDAY -> 3
    Calendar.FRIDAY -> 4
    Calendar.SATURDAY -> 5
    Calendar.SUNDAY -> 6
    else -> 0
}

fun Date.weekdayIndexOfDate(): Int = toCalendar().weekdayIndex()

fun Date.getMonth(): Int = toCalendar().get(Calendar.MONTH)

fun Date.getYear(): Int = toCalendar().get(Calendar.YEAR)

fun Date.isThisYear(): Boolean {
    val todayCalendar = Calendar.getInstance()
    val thisYear = todayCalendar[Calendar.YEAR]
    return thisYear == toCalendar()[Calendar.YEAR]
}

fun Date.isWithinLastWeek(): Boolean {
    val now = Date()
    // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which still fits in Int.
    val lastWeek = Date(now.time - 7 * 24 * 60 * 60 * 1000)

    // The date must be strictly after the cutoff and not later than now, so future dates give
    // false.
    return after(lastWeek) && (now.after(this) || now == this)
}

fun Date.getField(field: Int): Int = toCalendar().get(field)

/**
 * Calendar.add carries into larger fields; adding 1 to MONTH on January 31 yields the last day of
 * February.
 */
fun Date.addToDate(field: Int, value: Int): Date = with(toCalendar()) {
    add(field, value)
    time
}

fun Date?.isSameDay(date: Date?): Boolean {
    // If either side is null the result is false, even when both are null.
    return if (this == null || date == null) {
        false
    } else {
        val thisCalendar = this.toCalendar()
        val dateCalendar = date.toCalendar()
        thisCalendar[Calendar.DAY_OF_YEAR] == dateCalendar[Calendar.DAY_OF_YEAR] &&
            thisCalendar[Calendar.YEAR] == dateCalendar[Calendar.YEAR]
    }
}

/**
 * The result is positive when the receiver is later than end; convert truncates, so 90 minutes in
 * HOURS gives 1.
 */
fun Date.diff(end: Date, timeUnit: TimeUnit): Long = timeUnit.convert(time - end.time, TimeUnit.MILLISECONDS)

/**
 * Only ParseException is caught; it is logged with the input and the pattern, and null is
 * returned.
 */
private fun String.parseTimestamp(fromPattern: String): Date? = try {
    val format = SimpleDateFormat(fromPattern, Locale.getDefault())
    format.parse(this)
} catch (e: ParseException) {
    Logger.tag("DateUtils")
        .error(e, "формат timestamp = \"$this\" не совпадает c паттерном $fromPattern")
    null
}

fun Date.isToday(): Boolean = DateUtils.isToday(time)

/**
 * A date is yesterday when moving it forward one day lands on today; isTomorrow moves it back
 * instead.
 */
fun Date.isYesterday(): Boolean = DateUtils.isToday(time + DateUtils.DAY_IN_MILLIS)

fun Date.isTomorrow(): Boolean = DateUtils.isToday(time - DateUtils.DAY_IN_MILLIS)
