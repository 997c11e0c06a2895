package ru.hh.applicant.core.resume_network.network.model

import kotlinx.serialization.Serializable

/**
 * A metro station with its line as the API sends and takes it.
 */
@Serializable
data class MetroNetwork(
    val id: String? = null,
    val name: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val order: Int? = null,
    val line: MetroLineNetwork? = null,
)
