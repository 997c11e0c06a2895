package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * A wish the vacancy screen's feature takes: from its bars, its menu and its bootstrapper.
 */
sealed class VacancyBarAction
