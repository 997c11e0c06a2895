/*
 * Formats a salary range as display text: one exact figure, a range, an open-ended bound, or a
 * not-specified message.
 */
package ru.hh.shared.core.vacancy.view.mapper

import androidx.annotation.StringRes
import res.HeaderStringIds
import ru.hh.shared.core.model.vacancy.VacancySalary
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.utils.android.formatLong
import toothpick.InjectConstructor

@InjectConstructor
class SalaryContentConverter(private val resources: ResourceSource) {
    fun formatSalary(
        salary: VacancySalary?,
        divider: String = "–",
        @StringRes salaryNotSpecifiedText: Int = HeaderStringIds.salaryNotSpecified,
    ): String {
        return buildString {
            // A null salary and a salary with both bounds null both fall through to
            // salaryNotSpecifiedText.
            val from = salary?.from
            val to = salary?.to
            when {
                // Equal bounds print one figure; e.g. 50000 and 50000 prints the formatted 50000
                // once, while 50000 and 80000 prints both figures with spaces around the divider.
                from != null && to != null && from == to -> append(from.formatLong())
                from != null && to != null -> {
                    append(from.formatLong())
                    append(" ")
                    append(divider)
                    append(" ")
                    append(to.formatLong())
                }
                from != null -> {
                    // Open-ended ranges put a localized from or to label before the single bound.
                    append(resources.getString(HeaderStringIds.salaryFrom))
                    append(" ")
                    append(from.formatLong())
                }
                to != null -> {
                    append(resources.getString(HeaderStringIds.salaryTo))
                    append(" ")
                    append(to.formatLong())
                }
                else -> append(resources.getString(salaryNotSpecifiedText))
            }
        }
    }
}
