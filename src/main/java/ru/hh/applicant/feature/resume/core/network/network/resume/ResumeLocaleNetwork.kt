package ru.hh.applicant.feature.resume.core.network.network.resume

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The language the resume is written in: its id and name.
 */
@Serializable
data class ResumeLocaleNetwork(
    val id: String? = null,
    val name: String? = null,
)
