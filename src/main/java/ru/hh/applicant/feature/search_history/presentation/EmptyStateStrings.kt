/*
 * Holds the resource ids for the search history screen's texts and its empty-state image, gathered
 * in two internal objects so the screen refers to them by meaning.
 */
package ru.hh.applicant.feature.search_history.presentation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * The search history list's texts.
 */
internal object EmptyStateStrings {
    @StringRes val navigationTitle: Int = R.string.search_history_title
    @StringRes val clearButton: Int = R.string.search_history_clear
    @StringRes val title: Int = R.string.search_history_empty_title
    @StringRes val subtitle: Int = R.string.search_history_empty_subtitle
    /**
     * The snackbar text and the undo label go with a swiped-away search, which the view model
     * deletes from the store only if undo is not used.
     */
    @StringRes val snackbarText: Int = R.string.search_history_deleted
    @StringRes val undoText: Int = R.string.search_history_undo
    /**
     * ClearHistoryAlert reads these three for its title, its confirm button and its cancel button.
     */
    @StringRes val alertTitle: Int = R.string.search_history_clear_alert_title
    @StringRes val alertConfirm: Int = R.string.search_history_clear_alert_confirm
    @StringRes val alertCancel: Int = R.string.search_history_clear_alert_cancel
}

/**
 * The search history list's images.
 */
internal object EmptyStateImages {
    @DrawableRes val emptyImage: Int = R.drawable.search_history_empty
}
