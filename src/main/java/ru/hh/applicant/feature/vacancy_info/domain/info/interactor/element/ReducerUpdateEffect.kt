package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import to.VacancyResult

/**
 * The vacancy with its responses loaded.
 */
data class ReducerUpdateEffect(val value: VacancyResult) : NorleTecEffect()
