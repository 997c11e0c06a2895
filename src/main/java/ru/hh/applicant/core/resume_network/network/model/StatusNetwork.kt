package ru.hh.applicant.core.resume_network.network.model

import kotlinx.serialization.Serializable

/**
 * A resume's status as the API sends it: "published", "not_published", "blocked" and so on.
 */
@Serializable
data class StatusNetwork(
    val id: String? = null,
    val name: String? = null,
)
