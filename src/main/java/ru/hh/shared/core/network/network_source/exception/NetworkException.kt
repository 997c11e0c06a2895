package ru.hh.shared.core.network.network_source.exception

import java.io.IOException

/**
 * A request that failed on the way, before the API could answer it.
 */
open class NetworkException(message: String? = null, cause: Throwable? = null) : IOException(message, cause)
