package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * What the vacancy screen's actor produces for the reducer.
 */
sealed class NorleTecEffect
