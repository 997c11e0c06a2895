package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * Open the vacancy's actions screen.
 */
object OverflowAction : VacancyBarAction()
