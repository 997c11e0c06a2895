package ru.hh.applicant.feature.resume.core.network.network.resume

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The resume's total work experience, in months.
 */
@Serializable
data class TotalExperienceNetwork(
    val months: Int? = null,
)
