package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * A one-off event of the vacancy screen's feature for its view.
 */
sealed class NorleTecNews
