package ru.hh.shared.core.vacancy.converter

import res.HeaderStringIds
import ru.hh.shared.core.dictionaries.domain.model.WorkingHours
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * A header line of the vacancy's working hours: the first value given, then how many more there are.
 */
@InjectConstructor
class WorkingHoursTextConverter(private val resourceSource: ResourceSource) {

    /** Null when the vacancy gives none. */
    fun convertTitle(values: List<WorkingHours>): String? = values.firstOrNull()?.name

    /** Null unless the vacancy gives more than one. */
    fun convertDescription(values: List<WorkingHours>): String? =
        values.size.takeIf { it > 1 }?.let { " " + resourceSource.getString(HeaderStringIds.moreValues, it - 1) }

    /** Every value the vacancy gives, for the header's "more" sheet. */
    fun convertFullText(values: List<WorkingHours>): String = values.joinToString(", ") { it.name }
}
