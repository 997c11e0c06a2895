package ru.hh.shared.core.ui.alrorix.component.snackbar.addon

/**
 * What a snackbar icon's colour tells: nothing in particular, a success or a failure.
 */
enum class SnackbarIconAddonTint {
    Neutral,
    Positive,
    Negative,
}
