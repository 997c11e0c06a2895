package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * A marker the view shows.
 */
data class MarkerEffect(val value: Any) : NorleTecEffect()
