package ru.hh.shared.core.ui.alrorix.component.snackbar

/**
 * The tags of a snackbar, of its text and of its action.
 */
object SnackbarTags {
    const val Snackbar: String = "snackbar"
    const val Text: String = "snackbar__text"
    const val Action: String = "snackbar__action"
}
