/*
 * Maps search periods to day counts and display strings, and maps a day count back to its period.
 */
package ru.hh.applicant.core.model.search

import androidx.annotation.StringRes
import resources.SearchPeriodStrings

enum class SearchPeriodType(
    val days: Int,
    @StringRes val nameId: Int
) {
    MONTH(0, SearchPeriodStrings.month),
    DAY(1, SearchPeriodStrings.day),
    THREE_DAYS(3, SearchPeriodStrings.threeDays),
    WEEK(7, SearchPeriodStrings.week),
    /**
     * Shares MONTH's label but has 30 days; findByDays(30) finds it, yet it is not among
     * selectablePeriods.
     */
    MONTH_DEPRECATED(30, SearchPeriodStrings.month);

    companion object {

        val selectablePeriods: List<SearchPeriodType>
            get() = listOf(MONTH, WEEK, THREE_DAYS, DAY)

        fun findByDays(days: Int): SearchPeriodType? {
            return SearchPeriodType.entries
                .firstOrNull { days == it.days }
        }
    }
}
