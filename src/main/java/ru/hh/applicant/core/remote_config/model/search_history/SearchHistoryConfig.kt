package ru.hh.applicant.core.remote_config.model.search_history

/**
 * How many cards of past searches the main screen shows at most.
 */
data class SearchHistoryConfig(val maxCardsCount: Int) {
    companion object {
        val default = SearchHistoryConfig(maxCardsCount = 10)
    }
}
