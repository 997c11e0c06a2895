/*
 * JSON model of one auto-response tied to a resume, carrying its filters both as a search string
 * and as a nested object.
 */
package ru.hh.applicant.feature.negotiation.auto_response.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys absent from the payload leave the matching property null.
 */
@Serializable
public class AutoResponseNetwork(
    @SerialName("auto_response_id")
    public val id: String? = null,
    @SerialName("resume_id")
    public val resumeId: String? = null,
    @SerialName("enabled")
    public val isEnabled: Boolean? = null,
    @SerialName("filters_search_string")
    public val filtersSearchString: String? = null,
    @SerialName("filters")
    public val filters: AutoResponseFiltersNetwork? = null,
)
