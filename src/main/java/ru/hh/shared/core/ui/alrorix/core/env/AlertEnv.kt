package ru.hh.shared.core.ui.alrorix.core.env

import androidx.compose.runtime.Stable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.hh.shared.core.ui.alrorix.component.alert.AlertState

/**
 * What an alert's callbacks work with: the alert's state and the scope to show or hide it in.
 */
@Stable
interface AlertEnv {
    val alertState: AlertState
    val coroutineScope: CoroutineScope

    suspend fun show() {
        alertState.show()
    }

    /**
     * Hides the alert, then runs [onDismissed].
     */
    fun dismiss(onDismissed: () -> Unit = {}) {
        coroutineScope.launch {
            alertState.hide()
            onDismissed()
        }
    }

    fun close() {
        dismiss()
    }
}
