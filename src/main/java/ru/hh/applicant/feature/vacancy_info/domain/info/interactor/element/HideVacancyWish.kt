/*
 * Payload-free VacancyBarAction singleton; references to it are always the same instance.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

object HideVacancyWish : VacancyBarAction()
