/*
 * Sends alert analytics through ScreenAnalytics and appends the caller's common extra data to
 * every screen and button-click event it sends. The screen context comes from the params and falls
 * back to one shared default context. shouldTrack gates every send: the params flag must be on,
 * and hhtmSource must differ from that default.
 */
package ru.hh.shared.core.ui.alrorix_integration.alert.deprecated

import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams

@Deprecated("Использовался в связке с [ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlrorixAlertV1] с переходом на [ru.hh.shared.core.ui.alrorix_integration.alert.AlrorixAlert], не нужен")
internal class AlertV1Analytics(private val analyticsParams: AlrorixComponentAnalyticsParams) :
    ScreenAnalytics(analyticsParams.customHhtmContext ?: defaultContext) {

    /**
     * The constructor fallback and the shouldTrack comparison both use this one default instance.
     */
    private companion object {
        private val defaultContext = BaseHhtmContext.default()
    }

    override fun sendWithExtraData(
        extraData: Map<String, String?>,
        hhtmFrom: String
    ) {
        if (shouldTrack()) {
            // Map plus lets common data win on a key clash: {"a" to "1"} + {"a" to "2"} sends a =
            // "2".
            val combinedParams = extraData + analyticsParams.commonExtraData

            super.sendWithExtraData(
                extraData = combinedParams,
                hhtmFrom = hhtmFrom
            )
        }
    }

    /**
     * Sends "alert_primary". A "buttonText" key in commonExtraData would replace the label,
     * because the common map is added last.
     */
    fun trackPrimaryClick(buttonText: String) {
        if (shouldTrack()) {
            sendEvent(
                eventId = "alert_primary",
                params = mapOf(
                    "buttonText" to buttonText
                ) + analyticsParams.commonExtraData
            )
        }
    }

    fun trackSecondaryClick(buttonText: String) {
        if (shouldTrack()) {
            sendEvent(
                eventId = "alert_secondary",
                params = mapOf(
                    "buttonText" to buttonText
                ) + analyticsParams.commonExtraData
            )
        }
    }

    fun trackTertiaryClick(buttonText: String) {
        if (shouldTrack()) {
            sendEvent(
                eventId = "alert_tertiary",
                params = mapOf(
                    "buttonText" to buttonText
                ) + analyticsParams.commonExtraData
            )
        }
    }

    /**
     * Both conditions must hold. With useDefaultAnalytics false, no screen data or click event
     * passes through this class.
     */
    private fun shouldTrack(): Boolean {
        return analyticsParams.useDefaultAnalytics && hhtmSource != defaultContext
    }
}
