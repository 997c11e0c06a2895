package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import to.VacancyResult

/**
 * The vacancy was loaded again (after sign-in or a retry); the reducer takes [value] as the shown vacancy.
 */
data class RetryEffect(val value: VacancyResult) : NorleTecEffect()
