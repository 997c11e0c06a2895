package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import ru.hh.applicant.core.model.vacancy.FullVacancy

/**
 * One of the recommended vacancies changed (the applicant responded to it); the reducer replaces it.
 */
data class ReducerStateEffect(val value: FullVacancy) : NorleTecEffect()
