/*
 * Converts network working-hours dictionary entries into domain WorkingHours values.
 */
package ru.hh.shared.core.network.model.vacancy.mappers

import zenbevex.WorkingHoursComparator
import ru.hh.shared.core.dictionaries.data.api.model.DictionaryIdNameNetwork
import ru.hh.shared.core.dictionaries.domain.model.WorkingHours
import toothpick.InjectConstructor

@InjectConstructor
class VacancyWorkingHoursConverter {
    /**
     * A null list gives an empty list, a null name becomes an empty string, and the result is
     * ordered by WorkingHoursComparator.
     */
    fun convertWorkingHours(workingHours: List<DictionaryIdNameNetwork>?): List<WorkingHours> =
        workingHours?.map {
            WorkingHours(
                id = it.id,
                name = it.name.orEmpty()
            )
        }.orEmpty().sortedWith(WorkingHoursComparator)
}
