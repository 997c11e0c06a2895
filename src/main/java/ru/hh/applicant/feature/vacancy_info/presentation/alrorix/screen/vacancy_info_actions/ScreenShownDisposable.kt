/*
 * Undoes the screen-shown analytics setup: it clears the current analytics screen, then detaches
 * the observer from the lifecycle.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.vacancy_info_actions

import analytics.AnalyticsContext
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class ScreenShownDisposable(
    val lifecycleOwner: LifecycleOwner,
    val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        // This covers leaving composition while started, when the observer would never receive
        // ON_STOP.
        AnalyticsContext.clearCurrentScreen()
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
