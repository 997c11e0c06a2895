/*
 * Handles an alert confirming a resume's removal. The primary button passes the stored resume id
 * to the view model's delete handler, then closes the alert and goes back. Dismissal only closes,
 * so nothing is deleted on that path.
 */
package ru.hh.applicant.feature.resume.list.presentation.screens.alerts.callbacks

import androidx.compose.runtime.Immutable
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.back
import ru.hh.applicant.feature.resume.list.presentation.screens.resume_list.ResumeListViewModel
import ru.hh.shared.core.ui.alrorix.core.env.deprecated.AlertEnvV1
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlertEnvListener

@Immutable
internal class RemoveResumeAlertCallbacks(
    private val resumeId: String,
    private val viewModel: ResumeListViewModel,
    private val navigation: StackNavContainer,
) : AlertEnvListener {
    private fun exit(env: AlertEnvV1) = env.close(navigation::back)
    override fun onAlertPrimaryButtonClick(env: AlertEnvV1) {
        // The delete request is sent before exit, and only from this button.
        viewModel.onDeleteResumeButtonClick(resumeId)
        exit(env)
    }

    override fun onDismiss(env: AlertEnvV1) = exit(env)
}
