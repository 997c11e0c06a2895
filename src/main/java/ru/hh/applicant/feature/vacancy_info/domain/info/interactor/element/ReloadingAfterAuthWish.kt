package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * Singleton without payload, a separate type from HideVacancyWish.
 */
object ReloadingAfterAuthWish : VacancyBarAction()
