/*
 * Serializable network body for typed-text position suggestions; when the items field is absent it
 * decodes to null instead of failing.
 */
package ru.hh.applicant.feature.suggestions.position.data.network

import kotlinx.serialization.Serializable
import ru.hh.applicant.feature.suggestions.select.subposition.data.network.model.PositionSuggestionNetwork

@Serializable
internal data class TypingSuggestionNetwork(val items: List<PositionSuggestionNetwork>? = null)
