package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * Open the employer's page.
 */
object EmployerClickAction : VacancyBarAction()
