/*
 * Tracks analytics for an alert built only from Default params. The hhtm context goes to the
 * ScreenAnalytics base, and the caller's extraData serves as both common params and shown-event
 * params. Each of the three button clicks tracks its own event name.
 */
package ru.hh.shared.core.ui.alrorix_integration.alert.analytics

import androidx.compose.runtime.Stable
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics

@Stable
class AlertAnalytics(
    private val analyticsParams: AlertAnalyticsParams.Default
): ScreenAnalytics(analyticsParams.hhtmContext) {
    private companion object
    private val extraData = analyticsParams.extraData

    override val commonParams: Map<String, String>
        get() = extraData

    /**
     * What the alert's shown event carries: the caller's extraData.
     */
    val screenShownParams: Map<String, String>
        get() = extraData

    /**
     * All three button events use the same buttonText key and differ only in event name.
     */
    fun onPrimaryButtonClick(buttonText: String) {
        trackEvent("alert_primary", mapOf("buttonText" to buttonText))
    }

    fun onSecondaryButtonClick(buttonText: String) {
        trackEvent("alert_secondary", mapOf("buttonText" to buttonText))
    }

    fun onTertiaryButtonClick(buttonText: String) {
        trackEvent("alert_tertiary", mapOf("buttonText" to buttonText))
    }

}
