/*
 * VacancyBarAction carrying a video URL string; equality compares that string.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

data class HideVacancyVideoWish(val videoUrl: String) : VacancyBarAction()
