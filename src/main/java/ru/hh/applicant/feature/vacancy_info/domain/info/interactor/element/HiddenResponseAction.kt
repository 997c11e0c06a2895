package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * Respond without a letter, with the [question] asked when there is one.
 */
data class HiddenResponseAction(val question: String? = null) : VacancyBarAction()
