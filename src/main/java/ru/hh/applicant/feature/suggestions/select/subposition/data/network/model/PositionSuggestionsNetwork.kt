package ru.hh.applicant.feature.suggestions.select.subposition.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The positions the server suggests, as it sends them; a position without an id or text is left
 * out when mapped.
 */
@Serializable
data class PositionSuggestionsNetwork(
    val items: List<PositionSuggestionNetwork>? = null,
)

@Serializable
data class PositionSuggestionNetwork(
    val id: String? = null,
    val text: String? = null,
    @SerialName("professional_roles")
    val professionalRoles: List<ProfessionalRoleNetwork>? = null,
)

@Serializable
data class ProfessionalRoleNetwork(
    val id: String? = null,
    val name: String? = null,
    @SerialName("accept_incomplete_resumes")
    val acceptIncompleteResumes: Boolean? = null,
)
