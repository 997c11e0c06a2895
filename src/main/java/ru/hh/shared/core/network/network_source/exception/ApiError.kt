package ru.hh.shared.core.network.network_source.exception

/**
 * One error of an API answer: its type (e.g. bad_argument), the value it concerns and the reason.
 */
data class ApiError(
    val type: String?,
    val value: String?,
    val reason: String?,
)
