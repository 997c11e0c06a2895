/*
 * Declares optional alert lifecycle callbacks: attach, show, the three button clicks and dismiss.
 */
package ru.hh.shared.core.ui.alrorix_integration.alert.deprecated

import androidx.compose.runtime.Stable
import ru.hh.shared.core.ui.alrorix.core.env.deprecated.AlertEnvV1

@Deprecated("Использовался в связке с [ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlrorixAlertScreenV1] с переходом на [ru.hh.shared.core.ui.alrorix_integration.alert.AlrorixAlertScreen], не нужен")
@Stable
interface AlertEnvListener {

    /**
     * Every callback has an empty default body, so implementers override only the events they
     * need, each receiving the same AlertEnvV1.
     */
    fun onAttach(env: AlertEnvV1) {}

    fun onShow(env: AlertEnvV1) {}

    fun onAlertPrimaryButtonClick(env: AlertEnvV1) {}

    fun onAlertSecondaryButtonClick(env: AlertEnvV1) {}

    fun onAlertTertiaryButtonClick(env: AlertEnvV1) {}

    fun onDismiss(env: AlertEnvV1) {}
}
