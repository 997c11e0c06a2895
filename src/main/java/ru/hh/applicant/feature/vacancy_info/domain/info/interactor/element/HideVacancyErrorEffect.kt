package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * The next page of similar vacancies failed to load after one was hidden.
 */
data class HideVacancyErrorEffect(val error: Throwable) : NorleTecEffect()
