/*
 * Callbacks for an alert's shown, hidden and closed events; each default implementation closes the
 * alert through env.
 */
package ru.hh.shared.core.ui.bottomsheet.presentation.alert.base

import androidx.compose.runtime.Stable
import ru.hh.shared.core.ui.alrorix.core.env.AlertEnv

@Stable
interface AlertContent {

    fun onShown(env: AlertEnv) {
        env.close()
    }

    fun onHidden(env: AlertEnv) {
        env.close()
    }

    fun onClosed(env: AlertEnv) {
        env.close()
    }
}
