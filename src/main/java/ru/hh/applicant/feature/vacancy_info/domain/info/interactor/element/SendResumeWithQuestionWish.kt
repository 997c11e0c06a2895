package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * Respond to the vacancy with the [question] asked.
 */
data class SendResumeWithQuestionWish(val question: String) : VacancyBarAction()
