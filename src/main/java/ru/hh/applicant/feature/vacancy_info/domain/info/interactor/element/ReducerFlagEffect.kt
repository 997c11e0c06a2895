package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * Whether the recommended vacancies are loading.
 */
data class ReducerFlagEffect(val value: Boolean) : NorleTecEffect()
