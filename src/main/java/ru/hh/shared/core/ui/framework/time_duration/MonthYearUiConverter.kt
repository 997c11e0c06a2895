package ru.hh.shared.core.ui.framework.time_duration

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import toothpick.InjectConstructor

/**
 * Tells a date by its month and year alone, in the default locale, as a month name stands by itself.
 */
@InjectConstructor
class MonthYearUiConverter {

    fun convert(date: Date): String = SimpleDateFormat(MONTH_YEAR, Locale.getDefault()).format(date)

    private companion object {
        const val MONTH_YEAR = "LLLL yyyy"
    }
}
