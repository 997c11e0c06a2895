/*
 * Handles the alert's primary button by closing the alert through its environment and passing the
 * flow exit's exit method as the callback, which leads on to the auto-update resume dialog.
 */
package ru.hh.applicant.feature.elvivo.dialogs.auto_update.screens

import androidx.compose.runtime.Stable
import ru.hh.shared.core.ui.alrorix.core.env.deprecated.AlertEnvV1
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlertEnvListener
import toothpick.InjectConstructor

@InjectConstructor
@Stable
internal class AutoUpdateResumeAlrorixAlertCallbacks(
    private val flowExit: AutoUpdateResumeAlrorixFlowExit,
) : AlertEnvListener {
    override fun onAlertPrimaryButtonClick(env: AlertEnvV1) {
        env.close(flowExit::exit)
    }
}
