/*
 * Handles the two outcomes of an alert about a blocked resume. The primary button sends a
 * CorrectResume button type with the stored resume id to the view model. Both the primary button
 * and dismissal then close the alert through the shared exit helper.
 */
package ru.hh.applicant.feature.resume.list.presentation.screens.alerts.callbacks

import androidx.compose.runtime.Immutable
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.back
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeListButtonType
import ru.hh.applicant.feature.resume.list.presentation.screens.resume_list.ResumeListViewModel
import ru.hh.shared.core.ui.alrorix.core.env.deprecated.AlertEnvV1
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlertEnvListener

@Immutable
internal class BlockedResumeAlertCallbacks(
    private val resumeId: String,
    private val viewModel: ResumeListViewModel,
    private val navigation: StackNavContainer,
) : AlertEnvListener {
    /**
     * Passes navigation::back to env.close, so both handlers leave the alert the same way.
     */
    private fun exit(env: AlertEnvV1) = env.close(navigation::back)
    override fun onAlertPrimaryButtonClick(env: AlertEnvV1) {
        // The view model is told before exit runs, so the correction request goes out first.
        viewModel.onButtonClick(ResumeListButtonType.CorrectResume(resumeId))
        exit(env)
    }
    override fun onDismiss(env: AlertEnvV1) {
        exit(env)
    }
}
