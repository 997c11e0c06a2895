package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * The screen is left; the reducer goes back to the idle state.
 */
object ReducerClearEffect : NorleTecEffect()
