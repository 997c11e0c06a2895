package ru.hh.shared.core.network.model.resume

import kotlinx.serialization.Serializable

/**
 * A tag the API puts on a resume.
 */
@Serializable
data class ResumeTagNetwork(
    val id: String? = null,
)
