/*
 * Payload-free VacancyBarAction singleton; every reference is the same instance.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

object ChangeVacancyFavoriteWish : VacancyBarAction()
