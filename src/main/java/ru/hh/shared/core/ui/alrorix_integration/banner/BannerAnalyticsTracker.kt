/*
 * Turns banner interactions into analytics events through AnalyticsContext. Each send uses a fixed
 * target name from the companion constants and the hhLabel from the params' hhtmContext. It also
 * sends a parameter map rebuilt on every call from bannerName and extraData, and button clicks add
 * the button text to that map.
 */
package ru.hh.shared.core.ui.alrorix_integration.banner

import analytics.AnalyticsContext
import analytics.sendClickEvent
import analytics.sendShownEvent
import androidx.compose.runtime.Stable

@Stable
class BannerAnalyticsTracker(
    private val analyticsParams: BannerAnalyticsParams.Default
) {
    /**
     * bannerName is put first, so an extraData entry with the key bannerName replaces it.
     */
    private fun getCommonAnalyticsParams(): Map<String, String> = buildMap {
        put(BANNER_NAME, analyticsParams.bannerName)
        putAll(analyticsParams.extraData)
    }

    private fun getBannerLabel(): String = analyticsParams.hhtmContext.hhLabel

    fun sendCloseEvent() {
        AnalyticsContext.sendClickEvent(
            hhtmTargetName = BANNER_CLOSE,
            hhtmTargetHhLabel = getBannerLabel(),
            eventParams = getCommonAnalyticsParams(),
        )
    }

    fun sendShownEvent() {
        AnalyticsContext.sendShownEvent(
            hhtmTargetName = BANNER_EVENT,
            hhtmTargetHhLabel = getBannerLabel(),
            eventParams = getCommonAnalyticsParams(),
        )
    }

    fun sendPrimaryClickEvent(buttonText: String?) {
        // The button text goes in before the common params, so an extraData key buttonText would
        // overwrite it. A null text is sent as an empty string.
        val analyticParams = buildMap {
            put(BUTTON_TEXT, buttonText ?: "")
            putAll(getCommonAnalyticsParams())
        }
        AnalyticsContext.sendClickEvent(
            hhtmTargetName = BANNER_PRIMARY,
            hhtmTargetHhLabel = getBannerLabel(),
            eventParams = analyticParams,
        )
    }

    fun sendSecondaryClickEvent(buttonText: String?) {
        val analyticParams = buildMap {
            put(BUTTON_TEXT, buttonText ?: "")
            putAll(getCommonAnalyticsParams())
        }
        AnalyticsContext.sendClickEvent(
            hhtmTargetName = BANNER_SECONDARY,
            hhtmTargetHhLabel = getBannerLabel(),
            eventParams = analyticParams,
        )
    }

    /**
     * The target names tell the four events apart, and the key constants name entries in the event
     * parameter map.
     */
    private companion object {
        const val BANNER_NAME = "bannerName"
        const val BUTTON_TEXT = "buttonText"
        const val BANNER_EVENT = "banner"
        const val BANNER_CLOSE = "banner_close"
        const val BANNER_PRIMARY = "banner_primary"
        const val BANNER_SECONDARY = "banner_secondary"
    }
}
