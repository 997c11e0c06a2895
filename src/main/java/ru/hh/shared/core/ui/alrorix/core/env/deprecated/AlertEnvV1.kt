package ru.hh.shared.core.ui.alrorix.core.env.deprecated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.AlertStateV1

/**
 * What a screen with a deprecated alert hands its callbacks: the alert's state and the scope to
 * show or hide it in.
 */
interface AlertEnvV1 {
    val alertState: AlertStateV1
    val coroutineScope: CoroutineScope

    /**
     * Hides the alert, then runs [onClosed] (e.g. leaving its screen).
     */
    fun close(onClosed: () -> Unit = {}) {
        coroutineScope.launch {
            alertState.hide()
            onClosed()
        }
    }
}
