package ru.hh.shared.core.ui.alrorix.component.snackbar

/**
 * The tags of a snackbar and of its text.
 */
object SnackbarTags {
    const val Snackbar: String = "snackbar"
    const val Text: String = "snackbar__text"
}
