package ru.hh.applicant.feature.search.query.presentation.model

import ru.hh.applicant.core.model.search.SearchChangeAction

/**
 * A row of the search suggest: what it shows, its test tag, and the search change a tap on it hands
 * on ([change] is null for the region row, whose tap opens the region suggest).
 */
data class SearchSuggestUiItem(
    val title: String,
    val subtitle: String?,
    val tag: String,
    val change: SearchChangeAction?,
)
