package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * The vacancy's responses start loading.
 */
object ReducerResetEffect : NorleTecEffect()
