/*
 * Date extensions that set a time of day in a given zone and format dates with fixed patterns.
 * Each formatter is built fresh on every call, and the requested zone is applied to it.
 */
package app.util.date

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Date.withTime(hours: Int, minutes: Int, zoneId: String): Date {
    val calendar = Calendar.getInstance(TimeZone.getTimeZone(zoneId))
    // Seconds and milliseconds carry over from the original date: 14:37:20 UTC with withTime(9, 0,
    // "UTC") gives 09:00:20.
    calendar.clear()
    calendar.time = this
    calendar[Calendar.HOUR_OF_DAY] = hours
    calendar[Calendar.MINUTE] = minutes
    return calendar.time
}

fun Date.formatDayMonth(zoneId: String): String {
    return formatWithPattern("d MMMM", Locale.getDefault(), zoneId)
}

fun Date.formatDotted(zoneId: String): String {
    return formatWithPattern("dd.MM.yyyy", Locale.getDefault(), zoneId)
}

fun Date.formatTime(zoneId: String): String {
    return formatWithPattern("HH:mm", Locale.getDefault(), zoneId)
}

fun Date.formatIso8601(zoneId: String): String {
    // Locale.US keeps ASCII digits, and the Z pattern renders the offset in a form like +0300.
    return formatWithPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US, zoneId)
}

private fun Date.formatWithPattern(
    pattern: String,
    locale: Locale,
    timeZoneId: String?
): String {
    val formatter = SimpleDateFormat(pattern, locale)

    // A null or blank id leaves the formatter's default time zone in place.
    if (!timeZoneId.isNullOrBlank()) {
        formatter.timeZone = TimeZone.getTimeZone(timeZoneId)
    }

    return formatter.format(this)
}
