package ru.hh.applicant.feature.search_vacancy.full.domain.exception

/**
 * A saved search was asked for while no user is signed in.
 */
class BadAuthException : RuntimeException("Not authorized")
