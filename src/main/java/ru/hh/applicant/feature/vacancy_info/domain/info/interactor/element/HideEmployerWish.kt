/*
 * Singleton VacancyBarAction with no payload, a separate type from the other wish objects.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

object HideEmployerWish : VacancyBarAction()
