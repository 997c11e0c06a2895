package ru.hh.applicant.feature.search_vacancy.full.domain.exception

/**
 * The map was asked for the vacancies near the user, but the user's location is not known.
 */
class EmptyUserLocationException : RuntimeException("User location is empty")
