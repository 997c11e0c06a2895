/*
 * Singleton VacancyBarAction without payload; all references point to one instance.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

object OpenWantToWorkServiceWish : VacancyBarAction()
