/*
 * Serializable update parameters pairing a required resume id and enabled flag with filters, which
 * default to null when omitted.
 */
package ru.hh.applicant.feature.negotiation.auto_response.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AutoResponseUpdateParamsNetwork(
    @SerialName("resume_id")
    val resumeId: String,
    @SerialName("enabled")
    val isEnabled: Boolean,
    val filters: AutoResponseFiltersNetwork? = null,
)
