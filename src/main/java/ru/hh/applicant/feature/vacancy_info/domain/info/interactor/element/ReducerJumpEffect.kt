package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * The page of similar vacancies to show, with the recommended vacancies loaded.
 */
data class ReducerJumpEffect(val value: Int) : NorleTecEffect()
