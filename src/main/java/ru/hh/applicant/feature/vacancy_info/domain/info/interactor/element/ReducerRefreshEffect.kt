package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * The vacancy starts loading.
 */
object ReducerRefreshEffect : NorleTecEffect()
