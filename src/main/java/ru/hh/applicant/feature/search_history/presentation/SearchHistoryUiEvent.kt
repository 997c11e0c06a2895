package ru.hh.applicant.feature.search_history.presentation

/**
 * The search history list's one-off events.
 */
sealed class SearchHistoryUiEvent {

    /** A search was taken off the list; its snackbar offers to bring it back. */
    data class ShowSnackbar(val itemId: Long) : SearchHistoryUiEvent()
}

/**
 * The snackbar's payload: the search it offers to bring back.
 */
data class SnackBarPayload(val itemId: Long)

/**
 * The actions a search's swipe reveals.
 */
enum class HistoryItemSwipeActions {
    Delete,
}
