package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * Do what was kept for after sign-in or loading.
 */
object ProcessPendingActionWish : VacancyBarAction()
