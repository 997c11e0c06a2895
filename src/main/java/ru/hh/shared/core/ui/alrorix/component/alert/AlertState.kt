/*
 * Holds an alert's visibility as Compose state, plus a callback for dismiss requests. Alert reads
 * isVisible and calls requestDismiss, while only show() and hide() change visibility.
 * rememberAlertState keeps the state across recreation by saving just the Boolean.
 */
package ru.hh.shared.core.ui.alrorix.component.alert

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberUpdatedState
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetEvent

/**
 * Whether an alert is shown, and where a request to dismiss it (back, a tap outside) goes.
 */
@Stable
class AlertState(
    initiallyVisible: Boolean = false,
    private val onDismissRequest: (BottomSheetEvent) -> Unit = {},
) {

    // Snapshot state, so Alert recomposes when show() or hide() flips it. The private setter keeps
    // writes inside this class.
    var isVisible: Boolean by mutableStateOf(initiallyVisible)
        private set

    suspend fun show() {
        isVisible = true
    }

    suspend fun hide() {
        isVisible = false
    }

    // Only forwards the reason; whether the alert is hidden is left to the callback.
    fun requestDismiss(reason: BottomSheetEvent) {
        onDismissRequest(reason)
    }

    companion object {
        /**
         * Saves only isVisible. Since a lambda is not saved, restore rebuilds the state with the
         * callback given here.
         */
        fun saver(onDismissRequest: (BottomSheetEvent) -> Unit): Saver<AlertState, Boolean> =
            Saver(save = { it.isVisible }, restore = { AlertState(it, onDismissRequest) })
    }
}

@Composable
fun rememberAlertState(
    initiallyVisible: Boolean = false,
    onDismissRequest: (BottomSheetEvent) -> Unit = {},
): AlertState {
    // The state is created once and keeps the lambda below. That lambda reads the latest
    // onDismissRequest through rememberUpdatedState, so a new callback passed on recomposition is
    // still the one called.
    val currentOnDismissRequest by rememberUpdatedState(onDismissRequest)
    val dismissRequest: (BottomSheetEvent) -> Unit = remember { { currentOnDismissRequest(it) } }
    // initiallyVisible counts only on first creation; after recreation, the saved visibility wins.
    return rememberSaveable(saver = AlertState.saver(dismissRequest)) { AlertState(initiallyVisible, dismissRequest) }
}
