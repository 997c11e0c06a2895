/*
 * Undoes a screen-shown registration when a Compose DisposableEffect ends. It first clears the
 * current analytics screen, then removes the observer from the owner's lifecycle, so no later
 * start or stop event reaches it.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.select.presentation

import analytics.AnalyticsContext
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class ScreenShownDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        AnalyticsContext.clearCurrentScreen()
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
