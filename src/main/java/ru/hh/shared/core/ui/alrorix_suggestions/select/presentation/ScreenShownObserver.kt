/*
 * Tracks the screen as shown, passing the extra map, each time the observed lifecycle reaches
 * ON_START. It clears the current analytics screen on ON_STOP and ignores all other events, so a
 * stop and restart reports the screen again.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.select.presentation

import analytics.AnalyticsContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics

internal class ScreenShownObserver(
    private val screenAnalyticsTracker: ScreenAnalytics,
    private val extra: Map<String, Any?> = emptyMap(),
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> screenAnalyticsTracker.trackScreenShown(extra)
            Lifecycle.Event.ON_STOP -> AnalyticsContext.clearCurrentScreen()
            else -> Unit
        }
    }
}
