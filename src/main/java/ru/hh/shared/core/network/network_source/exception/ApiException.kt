package ru.hh.shared.core.network.network_source.exception

/**
 * A request the server answered with an error, told by its [message].
 */
open class ApiException(message: String? = null) : Exception(message)
