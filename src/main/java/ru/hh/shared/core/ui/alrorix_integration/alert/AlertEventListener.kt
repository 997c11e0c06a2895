/*
 * Defines alert lifecycle callbacks: implementers must supply onShow, onDismissRequest returns
 * false unless overridden, and both onDismiss and onHide close the alert through env.dismiss().
 */
package ru.hh.shared.core.ui.alrorix_integration.alert

import androidx.compose.runtime.Stable
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetEvent
import ru.hh.shared.core.ui.alrorix.core.env.AlertEnv

@Stable
interface AlertEventListener {
    fun onShow(env: AlertEnv)
    fun onDismissRequest(dismissReason: BottomSheetEvent): Boolean = false
    fun onDismiss(env: AlertEnv) = env.dismiss()
    fun onHide(env: AlertEnv) = env.dismiss()
}
