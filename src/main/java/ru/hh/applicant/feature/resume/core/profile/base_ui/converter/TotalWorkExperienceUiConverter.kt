/*
 * Formats a month count as text of years and months through plural resources.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui.converter

import ru.hh.android.R
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * A work experience's length as years and months, such as 14 months as 1 year 2 months.
 */
@InjectConstructor
class TotalWorkExperienceUiConverter(
    private val resourceSource: ResourceSource,
) {

    /**
     * 14 gives 1 year and 2 months joined by a space; 24 gives only the years part, since months
     * is 0; 5 gives only months; 0 keeps the months part because years is 0, so the text is never
     * empty.
     */
    fun format(totalMonths: Int): String {
        val years = totalMonths / MONTHS_IN_YEAR
        val months = totalMonths % MONTHS_IN_YEAR
        return listOfNotNull(
            years.takeIf { it > 0 }?.let { resourceSource.getQuantityString(R.plurals.resume_base_experience_years, it, it) },
            months.takeIf { it > 0 || years == 0 }?.let { resourceSource.getQuantityString(R.plurals.resume_base_experience_months, it, it) },
        ).joinToString(" ")
    }

    private companion object {
        const val MONTHS_IN_YEAR = 12
    }
}
