package ru.hh.applicant.feature.suggestions.employers.data.network

import kotlinx.serialization.Serializable

/**
 * The employers the server suggests for a text.
 */
@Serializable
data class SuggestionEmployersListNetwork(val items: List<SuggestionEmployersNetwork>? = null)

/**
 * An employer the server suggests: its id and its name as shown.
 */
@Serializable
data class SuggestionEmployersNetwork(val id: String? = null, val text: String? = null)
