package ru.hh.shared.core.ui.alrorix.component.snackbar

import androidx.compose.runtime.Immutable

/**
 * One snackbar to show: what it says, how long it stays and where.
 */
@Immutable
data class SnackbarAppearance(
    val spec: SnackbarSpec,
    val duration: SnackbarDuration = SnackbarDuration.Short,
    val align: SnackbarAlign = SnackbarAlign.Bottom,
    val payload: Any? = null,
)
