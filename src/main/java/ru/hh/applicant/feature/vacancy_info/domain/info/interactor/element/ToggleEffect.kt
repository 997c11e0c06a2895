package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * A switch for the view.
 */
data class ToggleEffect(val value: Boolean) : NorleTecEffect()
