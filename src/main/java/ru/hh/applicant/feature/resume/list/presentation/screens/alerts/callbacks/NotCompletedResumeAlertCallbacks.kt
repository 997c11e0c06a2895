/*
 * Handles an alert about a resume that is not completed. The primary button calls the resume
 * router's setHidden with the stored id and false, then closes the alert. Dismissal only closes.
 * This class is public and talks to ResumeRouter, not the list view model.
 */
package ru.hh.applicant.feature.resume.list.presentation.screens.alerts.callbacks

import androidx.compose.runtime.Immutable
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.back
import ru.hh.shared.core.ui.alrorix.core.env.deprecated.AlertEnvV1
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlertEnvListener
import resume.contracts.ResumeRouter

@Immutable
class NotCompletedResumeAlertCallbacks(
    private val resumeId: String,
    private val navigation: StackNavContainer,
    private val resumeRouterSource: ResumeRouter,
) : AlertEnvListener {

    private fun exit(env: AlertEnvV1) = env.close(navigation::back)

    override fun onAlertPrimaryButtonClick(env: AlertEnvV1) {
        // The resume is changed only on the primary button, before the alert is closed.
        resumeRouterSource.setHidden(resumeId, false)
        exit(env)
    }

    override fun onDismiss(env: AlertEnvV1) {
        exit(env)
    }
}
