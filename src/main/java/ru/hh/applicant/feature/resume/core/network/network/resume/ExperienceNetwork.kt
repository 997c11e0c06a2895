package ru.hh.applicant.feature.resume.core.network.network.resume

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.hh.shared.core.network.model.area.AreaNetwork

/**
 * A work place of the resume, as the API sends and takes it.
 */
@Serializable
data class ExperienceNetwork(
    val start: String? = null,
    val end: String? = null,
    val company: String? = null,
    val position: String? = null,
    val description: String? = null,
    @SerialName("company_url") val companyUrl: String? = null,
    @SerialName("company_id") val companyId: String? = null,
    val area: AreaNetwork? = null,
)
