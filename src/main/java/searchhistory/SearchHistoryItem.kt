package searchhistory

import ru.hh.applicant.core.model.search.Search

/**
 * A search of the history with its fields' readable names, as the search suggest lists it.
 */
data class SearchHistoryItem(
    val search: Search,
    val searchParams: String,
)
