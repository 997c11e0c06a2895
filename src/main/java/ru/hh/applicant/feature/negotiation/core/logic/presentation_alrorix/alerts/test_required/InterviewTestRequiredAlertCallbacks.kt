/*
 * Handles the buttons of the test-required alert. The primary button asks the view model to open
 * the optional alternate apply URL and then closes the alert with a back navigation, while the
 * secondary button only closes the alert and goes back.
 */
package ru.hh.applicant.feature.negotiation.core.logic.presentation_alrorix.alerts.test_required

import androidx.compose.runtime.Stable

import com.github.terrakok.modo.stack.back
import com.github.terrakok.modo.stack.StackNavContainer

import ru.hh.applicant.feature.negotiation.core.logic.presentation_alrorix.no_ui_fragment.NegotiationNoUiAlrorixViewModel
import ru.hh.shared.core.ui.alrorix.core.env.deprecated.AlertEnvV1
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlertEnvListener

// The tertiary button keeps the default handling of AlertEnvListener.
@Stable
internal class InterviewTestRequiredAlertCallbacks(
    private val applyAlternateUrl: String?,
    private val viewModel: NegotiationNoUiAlrorixViewModel,
    private val navigation: StackNavContainer,
) : AlertEnvListener {
    override fun onAlertPrimaryButtonClick(env: AlertEnvV1) {
        // Unlike the test-not-required primary handler, this handler requests the URL before
        // env.close, outside its block.
        viewModel.openApplyAlternateUrl(applyAlternateUrl)
        env.close {
            navigation.back()
        }
    }

    override fun onAlertSecondaryButtonClick(env: AlertEnvV1) = env.close {
        navigation.back()
    }
}
