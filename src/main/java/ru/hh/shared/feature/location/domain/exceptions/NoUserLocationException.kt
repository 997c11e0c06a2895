package ru.hh.shared.feature.location.domain.exceptions

/**
 * The user's location, or the area it lies in, could not be found.
 */
class NoUserLocationException : Exception()
