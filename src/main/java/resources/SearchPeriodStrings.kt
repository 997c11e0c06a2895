/*
 * Gives string ids for the names of the search periods, from today up to a month.
 */
package resources

import ru.hh.android.R

/**
 * Names of the search periods.
 */
object SearchPeriodStrings {
    val month = R.string.search_period_month
    val day = R.string.search_period_day
    val threeDays = R.string.search_period_three_days
    val week = R.string.search_period_week
    val today = R.string.search_period_today
}
