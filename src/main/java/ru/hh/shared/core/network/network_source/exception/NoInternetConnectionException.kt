package ru.hh.shared.core.network.network_source.exception

/**
 * The API could not be reached: no connection to its host. The API builder turns a failed connection into this.
 */
class NoInternetConnectionException(cause: Throwable? = null) : NetworkException(cause?.message, cause)
