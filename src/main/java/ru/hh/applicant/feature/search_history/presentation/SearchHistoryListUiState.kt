package ru.hh.applicant.feature.search_history.presentation

import androidx.compose.runtime.Immutable

/**
 * The search history list: nothing before the history is read, then its searches (none shows the
 * empty screen), with the swipe shown on the first one until the user has seen it.
 */
@Immutable
sealed class SearchHistoryListUiState {

    class Initial : SearchHistoryListUiState()

    data class Loaded(
        val items: List<SearchHistoryListItem>,
        val showSwipeDemonstration: Boolean,
    ) : SearchHistoryListUiState()
}

/**
 * A search of the history: its position over its parameters.
 */
@Immutable
data class SearchHistoryListItem(
    val id: Long,
    val title: String,
    val subtitle: String,
)
