/*
 * Undoes the work of ScreenShownAnalytics when the effect leaves composition. It clears the
 * current analytics screen and detaches the observer, so later lifecycle events no longer track.
 */
package ru.hh.shared.core.modo

import analytics.AnalyticsContext
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ScreenShownAnalyticsDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {

    override fun dispose() {
        AnalyticsContext.clearCurrentScreen()
        owner.lifecycle.removeObserver(observer)
    }
}
