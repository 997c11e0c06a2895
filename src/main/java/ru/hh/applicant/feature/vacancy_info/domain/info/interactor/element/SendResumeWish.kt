package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * Respond to the vacancy.
 */
object SendResumeWish : VacancyBarAction()
