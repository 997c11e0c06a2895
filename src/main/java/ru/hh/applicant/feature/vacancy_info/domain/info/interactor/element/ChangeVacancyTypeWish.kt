package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * After the response the vacancy has the type with the id [value].
 */
data class ChangeVacancyTypeWish(val value: String) : VacancyBarAction()
