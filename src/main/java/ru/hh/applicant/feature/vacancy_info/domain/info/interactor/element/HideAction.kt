package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * Open the dialog that hides the vacancy.
 */
object HideAction : VacancyBarAction()
