package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * Share the vacancy.
 */
object ShareAction : VacancyBarAction()
