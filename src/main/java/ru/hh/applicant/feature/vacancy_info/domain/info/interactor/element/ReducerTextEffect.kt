package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * The vacancy's type changed to the one with this id (after a response).
 */
data class ReducerTextEffect(val value: String) : NorleTecEffect()
