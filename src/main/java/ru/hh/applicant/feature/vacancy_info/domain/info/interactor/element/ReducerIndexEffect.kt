package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * The page of similar vacancies now shown.
 */
data class ReducerIndexEffect(val value: Int) : NorleTecEffect()
