/*
 * Maps a network salary frequency to the domain SalaryRangeFrequency, or to null when its id or
 * name is missing.
 */
package ru.hh.shared.core.network.model.vacancy.mappers.salary

import ru.hh.shared.core.model.vacancy.salary.SalaryRangeFrequency
import ru.hh.shared.core.network.model.vacancy.salary.VacancySalaryFrequencyNetwork
import toothpick.InjectConstructor

@InjectConstructor
class VacancySalaryFrequencyConverter {
    fun convertFrequency(vacancySalaryFrequencyNetwork: VacancySalaryFrequencyNetwork): SalaryRangeFrequency? {
        // Both fields are required; for example, an id present with a null name returns null.
        val localId = vacancySalaryFrequencyNetwork.id ?: return null
        val localName = vacancySalaryFrequencyNetwork.name ?: return null

        return SalaryRangeFrequency(localId, localName)
    }
}
