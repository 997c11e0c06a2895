/*
 * Holds the raw search history settings; an absent "max_cards_count" key leaves maxCardsCount
 * null.
 */
package ru.hh.applicant.core.remote_config.model.search_history.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchHistoryConfigNetwork(
    @SerialName("max_cards_count") val maxCardsCount: Int? = null
)
