package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * An action for the view to take.
 */
data class ActionNews(val value: Any) : NorleTecNews()
