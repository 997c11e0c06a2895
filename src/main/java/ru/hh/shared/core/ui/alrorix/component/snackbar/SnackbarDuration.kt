package ru.hh.shared.core.ui.alrorix.component.snackbar

/**
 * How long a snackbar stays; ShowAlways stays until it is dismissed or another one replaces it.
 */
enum class SnackbarDuration(val millis: Long) {
    Short(4_000L),
    Long(10_000L),
    ShowAlways(kotlin.Long.MAX_VALUE),
}
