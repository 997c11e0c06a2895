/*
 * Handles an alert about merging resumes. The primary button reports a close click to the view
 * model, while dismissal does not. Both paths end by closing the alert and going back on the
 * navigation stack.
 */
package ru.hh.applicant.feature.resume.list.presentation.screens.alerts.callbacks

import androidx.compose.runtime.Immutable
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.back
import ru.hh.applicant.feature.resume.list.presentation.screens.resume_list.ResumeListViewModel
import ru.hh.shared.core.ui.alrorix.core.env.deprecated.AlertEnvV1
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlertEnvListener

@Immutable
internal class MergeResumesAlertCallbacks(
    private val navigation: StackNavContainer,
    private val viewModel: ResumeListViewModel,
) : AlertEnvListener {

    private fun exit(env: AlertEnvV1) = env.close(navigation::back)

    override fun onAlertPrimaryButtonClick(env: AlertEnvV1) {
        // Runs before exit, so the view model is told first and the alert closes afterwards.
        viewModel.onCloseClick()
        exit(env)
    }

    /**
     * Dismissal skips the view model entirely.
     */
    override fun onDismiss(env: AlertEnvV1) = exit(env)
}
