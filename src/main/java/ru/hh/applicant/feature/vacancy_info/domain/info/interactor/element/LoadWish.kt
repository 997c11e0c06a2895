package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * Load the vacancy: the first time when the screen opens, again ([isReload]) when something it shows changed.
 */
data class LoadWish(val isReload: Boolean = false) : VacancyBarAction()
