package ru.hh.applicant.feature.resume.core.network.network.resume.portfolio

import kotlinx.serialization.Serializable

/**
 * A portfolio image of the resume: its id, image url and description.
 */
@Serializable
data class PortfolioItemNetwork(
    val id: String? = null,
    val medium: String? = null,
    val description: String? = null,
)
