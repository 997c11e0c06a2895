package ru.hh.applicant.feature.resume.core.network.network.resume.education

import kotlinx.serialization.Serializable

/**
 * A level of education of the server's dictionary, by id.
 */
@Serializable
data class EducationLevelNetwork(
    val id: String? = null,
    val name: String? = null,
)
