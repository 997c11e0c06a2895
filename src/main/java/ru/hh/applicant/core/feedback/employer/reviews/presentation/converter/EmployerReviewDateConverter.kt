/*
 * Turns an optional date into a month-and-year label with its first letter capitalized; a null
 * date, or a null result from the month-year converter, gives an empty string.
 */
package ru.hh.applicant.core.feedback.employer.reviews.presentation.converter

import android.annotation.SuppressLint
import java.util.Date
import text.capitalizeFirst
import ru.hh.shared.core.ui.framework.time_duration.MonthYearUiConverter
import toothpick.InjectConstructor

@InjectConstructor
class EmployerReviewDateConverter(
    private val monthYearUiConverter: MonthYearUiConverter
) {
    @SuppressLint("DefaultLocale")
    fun formatDate(date: Date?): String =
        date?.let { date ->
            monthYearUiConverter.convert(date)?.capitalizeFirst()
        } ?: ""
}
