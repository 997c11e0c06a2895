package ru.hh.applicant.feature.resume.core.network.network.resume.education

import kotlinx.serialization.Serializable

/**
 * A resume's education as the server sends and takes it: the applicant's level of education.
 */
@Serializable
data class EducationInfoNetwork(
    val level: EducationLevelNetwork? = null,
)
