package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * The vacancy could not be loaded: [error] says why.
 */
data class NorleTecErrorState(val error: Throwable) : NorleTecState()
