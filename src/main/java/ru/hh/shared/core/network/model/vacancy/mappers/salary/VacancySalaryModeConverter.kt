/*
 * Maps a network salary mode to the domain SalaryRangeMode, returning null unless both id and name
 * are present.
 */
package ru.hh.shared.core.network.model.vacancy.mappers.salary

import ru.hh.shared.core.model.vacancy.salary.SalaryRangeMode
import ru.hh.shared.core.network.model.vacancy.salary.VacancySalaryModeNetwork
import toothpick.InjectConstructor

@InjectConstructor
class VacancySalaryModeConverter {
    fun convertMode(vacancySalaryModeNetwork: VacancySalaryModeNetwork): SalaryRangeMode? {
        // A null result here makes the mode null in the VacancySalary built by
        // VacancySalaryConverter.
        val localId = vacancySalaryModeNetwork.id ?: return null
        val localName = vacancySalaryModeNetwork.name ?: return null

        return SalaryRangeMode(localId, localName)
    }
}
