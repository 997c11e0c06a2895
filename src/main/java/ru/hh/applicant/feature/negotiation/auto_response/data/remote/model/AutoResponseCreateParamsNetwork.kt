/*
 * Serializable parameters for creating an auto-response: resumeId is required and maps to
 * resume_id, while filters may be null or omitted.
 */
package ru.hh.applicant.feature.negotiation.auto_response.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AutoResponseCreateParamsNetwork(
    @SerialName("resume_id")
    val resumeId: String,
    val filters: AutoResponseFiltersNetwork? = null
)
