package ru.hh.applicant.feature.search_vacancy.full.domain.session.model

/**
 * The applicant has no resume to take the search's default from.
 */
class LastUpdateResumeNotFound : Exception("No resume to search by")
