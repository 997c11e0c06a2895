package ru.hh.shared.core.network.network_source.exception

/**
 * The errors an API answer holds.
 */
data class ApiErrorList(
    val errors: List<ApiError>?,
)
