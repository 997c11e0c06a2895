/*
 * Reacts to the three buttons of the test-not-required alert: each handler hands env.close a block
 * that pops the navigation stack first, and only the primary and secondary buttons then call the
 * view model.
 */
package ru.hh.applicant.feature.negotiation.core.logic.presentation_alrorix.alerts.test_not_required

import androidx.compose.runtime.Stable

import com.github.terrakok.modo.stack.back
import com.github.terrakok.modo.stack.StackNavContainer

import ru.hh.applicant.feature.negotiation.core.logic.presentation_alrorix.no_ui_fragment.NegotiationNoUiAlrorixViewModel
import ru.hh.shared.core.ui.alrorix.core.env.deprecated.AlertEnvV1
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlertEnvListener

@Stable
internal class InterviewTestNotRequiredAlertCallbacks(
    private val applyAlternateUrl: String?,
    private val viewModel: NegotiationNoUiAlrorixViewModel,
    private val navigation: StackNavContainer,
) : AlertEnvListener {
    override fun onAlertTertiaryButtonClick(env: AlertEnvV1) = env.close {
        navigation.back()
    }

    override fun onAlertPrimaryButtonClick(env: AlertEnvV1) = env.close {
        navigation.back()
        // A null applyAlternateUrl is forwarded unchanged, and how it is handled is up to the view
        // model.
        viewModel.openApplyAlternateUrl(applyAlternateUrl)
    }

    override fun onAlertSecondaryButtonClick(env: AlertEnvV1) = env.close {
        navigation.back()
        viewModel.onTestNotRequiredSecondaryClick()
    }
}
