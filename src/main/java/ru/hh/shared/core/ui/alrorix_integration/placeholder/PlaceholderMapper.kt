package ru.hh.shared.core.ui.alrorix_integration.placeholder

import ru.hh.shared.core.network.network_source.exception.NetworkException

/**
 * The placeholder of a failed load: a network failure (no connection included) shows the no-connection one, any
 * other error the failing-service one.
 */
object PlaceholderMapper {

    fun fromError(error: Throwable): PlaceholderState = when (error) {
        is NetworkException -> PlaceholderState.NoConnection
        else -> PlaceholderState.ServerError
    }

    fun map(error: Throwable): PlaceholderState = fromError(error)
}

/** The placeholder of a load that failed with this error. */
fun Throwable.toPlaceholderState(): PlaceholderState = PlaceholderMapper.fromError(this)
