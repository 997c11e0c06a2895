package ru.hh.applicant.feature.search.query.presentation.model

/**
 * What the search suggest shows under its text field: its rows, or the failure to load them.
 */
data class SearchSuggestUiState(
    val items: List<SearchSuggestUiItem>,
    val error: String?,
)
