package ru.hh.shared.core.network.model.employer

import kotlinx.serialization.Serializable

/**
 * Whether the user has already complained about the vacancy's employer.
 */
@Serializable
data class ComplaintAboutEmployerNetwork(
    val exists: Boolean? = null,
)
