package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * A state of the vacancy screen's feature.
 */
sealed class NorleTecState
