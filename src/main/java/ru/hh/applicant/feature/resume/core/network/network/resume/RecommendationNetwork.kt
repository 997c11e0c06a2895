package ru.hh.applicant.feature.resume.core.network.network.resume

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A person who recommends the applicant: the name, position and organization.
 */
@Serializable
data class RecommendationNetwork(
    val name: String? = null,
    val position: String? = null,
    val organization: String? = null,
)
