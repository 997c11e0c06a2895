/*
 * Tears down the screen-shown DisposableEffect by clearing the current analytics screen and
 * removing the observer from its lifecycle.
 */
package ru.hh.applicant.feature.elvivo.dialogs.audit.presentation.screens

import analytics.AnalyticsContext
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class ScreenShownAnalyticsDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {

    override fun dispose() {
        // Cleared here too, because removing the observer delivers no ON_STOP.
        AnalyticsContext.clearCurrentScreen()
        owner.lifecycle.removeObserver(observer)
    }
}
