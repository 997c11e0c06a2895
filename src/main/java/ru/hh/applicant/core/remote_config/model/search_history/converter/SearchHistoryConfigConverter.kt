/*
 * Turns the remote search history settings into the app's own config model.
 */
package ru.hh.applicant.core.remote_config.model.search_history.converter

import javax.inject.Inject
import ru.hh.applicant.core.remote_config.model.search_history.SearchHistoryConfig
import ru.hh.applicant.core.remote_config.model.search_history.network.SearchHistoryConfigNetwork

class SearchHistoryConfigConverter @Inject constructor() {
    /**
     * If max_cards_count is absent, the limit from SearchHistoryConfig.default is used instead.
     */
    fun fromNetwork(from: SearchHistoryConfigNetwork) = SearchHistoryConfig(
        maxCardsCount = from.maxCardsCount ?: SearchHistoryConfig.default.maxCardsCount,
    )
}
