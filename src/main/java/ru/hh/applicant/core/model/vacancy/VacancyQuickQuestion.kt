package ru.hh.applicant.core.model.vacancy

/**
 * A ready question to the employer that a response to a vacancy is sent with.
 */
data class VacancyQuickQuestion(val text: String)
