package ru.hh.shared.core.network.model.vacancy.mappers

import ru.hh.shared.core.dictionaries.data.api.model.DictionaryIdNameNetwork
import ru.hh.shared.core.dictionaries.domain.model.WorkScheduleByDays
import toothpick.InjectConstructor
import zenbevex.WorkScheduleByDaysComparator

/**
 * A null list yields an empty list, null names become empty strings, and the result is sorted
 * with WorkScheduleByDaysComparator.
 */
@InjectConstructor
class VacancyWorkScheduleByDaysConverter {
    fun convert(items: List<DictionaryIdNameNetwork>?): List<WorkScheduleByDays> =
        items?.map { WorkScheduleByDays(id = it.id, name = it.name.orEmpty()) }.orEmpty().sortedWith(WorkScheduleByDaysComparator)
}
