package ru.hh.applicant.feature.resume.core.storage.data

import kotlinx.serialization.Serializable
import ru.hh.applicant.core.resume_network.network.model.MiniResumeNetwork

/**
 * The answer to [MineResumesApi.getMineResumes]: how many resumes the applicant has, and the resumes.
 */
@Serializable
data class MineResumesNetwork(
    val found: Int = 0,
    val items: List<MiniResumeNetwork> = emptyList(),
)
