package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * A value for the view.
 */
data class SingleValueEffect(val value: Any) : NorleTecEffect()
