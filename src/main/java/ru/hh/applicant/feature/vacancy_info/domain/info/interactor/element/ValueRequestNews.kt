package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * A request for the view.
 */
data class ValueRequestNews(val value: Any) : NorleTecNews()
