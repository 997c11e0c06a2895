package ru.hh.shared.core.network.model.resume

import kotlinx.serialization.Serializable

/**
 * A resume's desired salary as the API sends it.
 */
@Serializable
data class SalaryNetwork(
    val amount: Int? = null,
    val currency: String? = null,
)
