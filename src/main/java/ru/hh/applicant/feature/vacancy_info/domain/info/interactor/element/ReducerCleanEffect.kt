package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * The pending action was handled; the reducer drops it.
 */
object ReducerCleanEffect : NorleTecEffect()
