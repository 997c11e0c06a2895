package ru.hh.applicant.feature.resume.core.network.network.resume

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How long the applicant is ready to travel to work: its id and name.
 */
@Serializable
data class TravelTimeNetwork(
    val id: String? = null,
    val name: String? = null,
)
