/*
 * Maps lifecycle events to analytics: a start tracks the screen as shown with its extra data, and
 * a stop clears the current screen.
 */
package ru.hh.shared.core.modo

import analytics.AnalyticsContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics

class ScreenShownObserver(
    private val analytics: ScreenAnalytics,
    private val extraData: Map<String, String>
) : LifecycleEventObserver {

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            // This runs on every start, so returning from the background tracks the screen again.
            Lifecycle.Event.ON_START -> analytics.trackScreenShown(extraData)
            Lifecycle.Event.ON_STOP -> AnalyticsContext.clearCurrentScreen()
            else -> Unit
        }
    }
}
