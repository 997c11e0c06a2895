package ru.hh.shared.core.ui.alrorix.core.env

import androidx.compose.runtime.Stable
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHostState

/**
 * What a screen that shows snackbars works with: its environment and the state of its snackbar
 * host.
 */
@Stable
interface SnackbarHostEnv : StandardEnv {
    val snackbarHostState: SnackbarHostState
}
