/*
 * Handles the subroles relation alert's primary button. It reads the current feature state,
 * reports the click to analytics with that state's analytics parameter, and then closes the alert
 * and steps back in the navigation stack.
 */
package ru.hh.subroles_prediction.presentation.ui

import androidx.compose.runtime.Stable
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.back
import ru.hh.shared.core.ui.alrorix.core.env.deprecated.AlertEnvV1
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlertEnvListener
import ru.hh.subroles_prediction.analytics.SubrolesRelationAlertAnalytics
import ru.hh.subroles_prediction.domain.SubrolesRelationFeature
import toothpick.InjectConstructor

@Stable
@InjectConstructor
class SubrolesRelationAlertCallbacks(
    private val navigation: StackNavContainer,
    private val feature: SubrolesRelationFeature,
    private val analytics: SubrolesRelationAlertAnalytics,
) : AlertEnvListener {
    override fun onAlertPrimaryButtonClick(env: AlertEnvV1) {
        // With no state data, orEmpty turns the parameter into an empty string, so the click is
        // still tracked.
        val role = feature.state.data?.analyticsParam.orEmpty()
        analytics.trackPrimaryButtonClick(role)
        // navigation.back() runs inside the dismiss block, so the stack changes only after the alert
        // is dismissed.
        env.close {
            navigation.back()
        }
    }
}
