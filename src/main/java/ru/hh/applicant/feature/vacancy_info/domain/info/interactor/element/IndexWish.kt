package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * Show the page [value] of similar vacancies.
 */
data class IndexWish(val value: Int) : VacancyBarAction()
