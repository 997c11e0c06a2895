package ru.hh.applicant.feature.resume.core.network.network.resume.progress

import kotlinx.serialization.Serializable

/**
 * How far the resume is filled: the percentage and the mandatory fields still empty.
 */
@Serializable
data class ResumeProgressNetwork(
    val percentage: Int? = null,
    val mandatory: List<Field>? = null,
) {

    @Serializable
    data class Field(
        val id: String? = null,
        val name: String? = null,
    )
}
