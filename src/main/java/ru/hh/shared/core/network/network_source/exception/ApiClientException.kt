package ru.hh.shared.core.network.network_source.exception

/**
 * An error the API answered with; its message is fit to show the user.
 */
open class ApiClientException(message: String? = null) : Exception(message)
