/*
 * Turns the part-time fields of a SmallVacancyNetwork into a VacancyPartTimeJob. It runs each of
 * the three lists through WorkDaysMapper and fills in a default for a missing temporary flag.
 */
package ru.hh.applicant.core.vacancy_network.mapper.small_vacancy

import ru.hh.applicant.core.vacancy_network.network.small_vacancy.SmallVacancyNetwork
import ru.hh.shared.core.model.vacancy.VacancyPartTimeJob
import ru.hh.shared.core.network.model.vacancy.mappers.WorkDaysMapper
import ru.hh.shared.core.utils.kotlin.converter.convertAll
import toothpick.InjectConstructor

@InjectConstructor
internal class VacancyPartTimeJobConverter(private val workDaysMapper: WorkDaysMapper) {

    /**
     * The same workDaysMapper::convert reference handles all three lists. A null acceptTemporary
     * becomes false, so the domain value always holds a definite boolean.
     */
    fun toDomain(item: SmallVacancyNetwork) =
        VacancyPartTimeJob(
            workingDays = item.workingDays.convertAll(workDaysMapper::convert),
            workingTimeIntervals = item.workingTimeIntervals.convertAll(workDaysMapper::convert),
            workingTimeModes = item.workingTimeModes.convertAll(workDaysMapper::convert),
            acceptTemporary = item.acceptTemporary ?: false,
        )
}
