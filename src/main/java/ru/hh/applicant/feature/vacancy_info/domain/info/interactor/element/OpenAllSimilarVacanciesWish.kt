package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * Open all the similar vacancies.
 */
object OpenAllSimilarVacanciesWish : VacancyBarAction()
