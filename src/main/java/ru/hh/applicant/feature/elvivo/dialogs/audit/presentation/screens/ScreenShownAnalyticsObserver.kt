/*
 * Reports the screen as shown, with the given parameter map, each time the lifecycle reaches
 * ON_START, and clears the current analytics screen on ON_STOP. Other events are ignored.
 */
package ru.hh.applicant.feature.elvivo.dialogs.audit.presentation.screens

import analytics.AnalyticsContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics

internal class ScreenShownAnalyticsObserver(
    private val analytics: ScreenAnalytics,
    private val map: Map<String, Any?>
) : LifecycleEventObserver {

    /**
     * Because every ON_START tracks again, coming back from the background counts as a new show.
     */
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                analytics.trackScreenShown(map)
            }

            Lifecycle.Event.ON_STOP -> AnalyticsContext.clearCurrentScreen()
            else -> Unit
        }
    }
}
