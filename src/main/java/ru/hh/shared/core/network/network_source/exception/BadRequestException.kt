package ru.hh.shared.core.network.network_source.exception

/**
 * The API refused the request's arguments; the message says which.
 */
class BadRequestException(message: String? = null) : ApiClientException(message)
