/*
 * Sends a screen-shown event at every ON_START and clears the current analytics screen at ON_STOP,
 * so coming back from the background reports the screen again.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.vacancy_info_actions

import analytics.AnalyticsContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics

internal class ScreenShownObserver(
    val screenAnalytics: ScreenAnalytics,
    private val extraData: Map<String, Any>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // The extra map is passed through unchanged; the actions screen supplies an empty one.
            Lifecycle.Event.ON_START -> screenAnalytics.trackScreenShown(extraData)
            Lifecycle.Event.ON_STOP -> {
                AnalyticsContext.clearCurrentScreen()
            }
            else -> Unit
        }
    }
}
