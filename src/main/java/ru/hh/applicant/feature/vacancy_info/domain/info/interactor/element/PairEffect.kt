package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * Two values for the view.
 */
data class PairEffect(val first: Any, val second: Any) : NorleTecEffect()
