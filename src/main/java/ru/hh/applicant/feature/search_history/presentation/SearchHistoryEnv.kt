package ru.hh.applicant.feature.search_history.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.hh.shared.core.ui.alrorix.component.alert.AlertState
import ru.hh.shared.core.ui.alrorix.component.alert.rememberAlertState
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHostState
import ru.hh.shared.core.ui.alrorix.component.snackbar.rememberSnackbarHostState

/**
 * What the search history list holds besides its view model's state: its snackbars and its clear
 * alert.
 */
@Stable
class SearchHistoryEnv(
    val snackbarHostState: SnackbarHostState,
    val alertState: ClearHistoryAlertState,
) {

    fun hideAlert() = alertState.hide()

    /**
     * Closes the alert and runs [action], so that the list, not the alert, has the focus after it.
     */
    fun requestFocusOn(action: () -> Unit) {
        hideAlert()
        action()
    }
}

/**
 * Whether the clear alert is shown; its calls come from clicks, outside of coroutines.
 */
@Stable
class ClearHistoryAlertState(
    val state: AlertState,
    private val scope: CoroutineScope,
) {
    fun show() {
        scope.launch { state.show() }
    }

    fun hide() {
        scope.launch { state.hide() }
    }
}

@Composable
fun currentSearchHistoryEnv(): SearchHistoryEnv {
    val scope = rememberCoroutineScope()
    val snackbarHostState = rememberSnackbarHostState()
    lateinit var alert: ClearHistoryAlertState
    val alertState = rememberAlertState(onDismissRequest = { alert.hide() })
    alert = remember(alertState, scope) { ClearHistoryAlertState(alertState, scope) }
    return remember(snackbarHostState, alert) { SearchHistoryEnv(snackbarHostState, alert) }
}
