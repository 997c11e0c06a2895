package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import vacancydata.VacancyLoadData

/**
 * A recommended vacancy was hidden; the reducer marks it hidden.
 */
data class ReducerBlockEffect(val value: VacancyLoadData) : NorleTecEffect()
