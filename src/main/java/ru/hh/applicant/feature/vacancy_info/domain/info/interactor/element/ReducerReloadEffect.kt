package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * The change kept while the vacancy loaded is applied to the loaded vacancy.
 */
object ReducerReloadEffect : NorleTecEffect()
