/*
 * Formats the vacancy view count as localized plural text.
 */
package ru.hh.applicant.core.ui.vacancy_card.converter

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.utils.android.formatInt
import strings.PluralStringIds
import toothpick.InjectConstructor

@InjectConstructor
class VacancyViewCountConverter(private val resourceSource: ResourceSource) {

    /**
     * Null, zero or negative counts give null, so the header hides the text. A count of 5 picks
     * the plural form for 5 and inserts the formatted number.
     */
    fun getViewCountText(viewingCount: Int?): String? = if (viewingCount != null) {
        val viewCount = if (viewingCount > 0) viewingCount else null
        viewCount?.let { count ->
            resourceSource.getQuantityString(
                PluralStringIds.viewsCount,
                viewingCount,
                count.formatInt()
            )
        }
    } else {
        null
    }
}
