package ru.hh.applicant.feature.search.query.data.api.model

import kotlinx.serialization.Serializable

/**
 * The server's search suggestions for a typed text.
 */
@Serializable
data class SearchSuggestionsNetwork(
    val items: List<Item> = emptyList(),
) {
    @Serializable
    data class Item(
        val text: String? = null,
    )
}
