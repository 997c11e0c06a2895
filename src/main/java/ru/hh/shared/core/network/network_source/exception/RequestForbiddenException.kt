package ru.hh.shared.core.network.network_source.exception

/**
 * The API refused the request for this user (not signed in, or not allowed).
 */
class RequestForbiddenException(message: String? = null) : ApiClientException(message)
