package ru.hh.applicant.feature.search_vacancy.full.domain.exception

/**
 * The search can't show the vacancies it asked for: the user hid their employer.
 */
class BlackListedException : RuntimeException("Employer is blacklisted")
