package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * The vacancy failed to load or an action on it failed; the reducer shows [value] as the screen's error.
 */
data class ErrorEffect(val value: Throwable) : NorleTecEffect()
