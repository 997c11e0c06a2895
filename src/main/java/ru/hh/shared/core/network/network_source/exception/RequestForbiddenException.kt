package ru.hh.shared.core.network.network_source.exception

/**
 * The API refused the request as forbidden to the current user.
 */
class RequestForbiddenException(message: String? = null) : ApiClientException(message)
