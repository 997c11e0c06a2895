package ru.hh.applicant.core.resume_network.network.model

import kotlinx.serialization.Serializable

/**
 * A country of citizenship as the API sends and takes it.
 */
@Serializable
data class CitizenshipNetwork(
    val id: String,
    val name: String? = null,
)
