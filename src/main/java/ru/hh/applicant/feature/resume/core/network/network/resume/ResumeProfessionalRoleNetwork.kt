package ru.hh.applicant.feature.resume.core.network.network.resume

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A professional role of the resume, and whether its vacancies take incomplete resumes.
 */
@Serializable
data class ResumeProfessionalRoleNetwork(
    val id: String? = null,
    val name: String? = null,
    @SerialName("accept_incomplete_resumes") val acceptIncompleteResumes: Boolean? = null,
)
