package ru.hh.shared.core.ui.alrorix.component.snackbar

/**
 * The screen edge a snackbar shows at.
 */
enum class SnackbarAlign {
    Top,
    Bottom,
}
