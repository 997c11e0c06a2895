/*
 * Labels a date relative to now in the default time zone: the today or yesterday string, else day
 * and full month name, with the year only outside the current one; the clock is read on every
 * call.
 */
package ru.hh.shared.core.ui.framework.time_duration

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ru.hh.android.R
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * Tells a moment the way a person would: "today", "yesterday", else its day and month, with the
 * year when it isn't this one.
 */
@InjectConstructor
class DateMomentUiConverter(
    private val resources: ResourceSource,
) {

    fun getRelativeDate(date: Date): String {
        val moment = Calendar.getInstance().apply { time = date }
        val today = Calendar.getInstance()
        // Adding minus one day rolls over month and year, so on a year's first day, yesterday is
        // the previous year's last day.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        return when {
            moment.isSameDay(today) -> resources.getString(R.string.date_moment_today)
            moment.isSameDay(yesterday) -> resources.getString(R.string.date_moment_yesterday)
            moment.get(Calendar.YEAR) == today.get(Calendar.YEAR) -> format(DAY_MONTH, date)
            else -> format(DAY_MONTH_YEAR, date)
        }
    }

    private fun format(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /**
     * The year check is needed because a day of year recurs every year.
     */
    private fun Calendar.isSameDay(other: Calendar): Boolean =
        get(Calendar.YEAR) == other.get(Calendar.YEAR) && get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)

    private companion object {
        const val DAY_MONTH = "d MMMM"
        const val DAY_MONTH_YEAR = "d MMMM yyyy"
    }
}
