package ru.hh.shared.core.ui.alrorix_integration.banner

import analytics.AnalyticsContext
import analytics.sendButtonClickEvent
import analytics.sendElementShownEvent
import androidx.compose.runtime.Stable

/**
 * Every event uses hhtmContext.hhLabel as its label, with bannerName plus extraData as its params.
 */
@Stable
class BannerAnalyticsTracker(
    private val analyticsParams: BannerAnalyticsParams.Default
) {
    /**
     * extraData is added after bannerName, so an extraData key "bannerName" replaces the banner
     * name.
     */
    private fun getCommonAnalyticsParams(): Map<String, String> = buildMap {
        put(BANNER_NAME, analyticsParams.bannerName)
        putAll(analyticsParams.extraData)
    }

    private fun getBannerLabel(): String = analyticsParams.hhtmContext.hhLabel

    fun sendCloseEvent() {
        AnalyticsContext.sendButtonClickEvent(
            event = BANNER_CLOSE,
            label = getBannerLabel(),
            params = getCommonAnalyticsParams(),
        )
    }

    fun sendShownEvent() {
        AnalyticsContext.sendElementShownEvent(
            event = BANNER_EVENT,
            label = getBannerLabel(),
            params = getCommonAnalyticsParams(),
        )
    }

    fun sendPrimaryClickEvent(buttonText: String?) {
        // Common params go in last, so an extraData key "buttonText" overrides the label. A null
        // label is sent as an empty string.
        val analyticParams = buildMap {
            put(BUTTON_TEXT, buttonText ?: "")
            putAll(getCommonAnalyticsParams())
        }
        AnalyticsContext.sendButtonClickEvent(
            event = BANNER_PRIMARY,
            label = getBannerLabel(),
            params = analyticParams,
        )
    }

    fun sendSecondaryClickEvent(buttonText: String?) {
        val analyticParams = buildMap {
            put(BUTTON_TEXT, buttonText ?: "")
            putAll(getCommonAnalyticsParams())
        }
        AnalyticsContext.sendButtonClickEvent(
            event = BANNER_SECONDARY,
            label = getBannerLabel(),
            params = analyticParams,
        )
    }

    private companion object {
        const val BANNER_NAME = "bannerName"
        const val BUTTON_TEXT = "buttonText"
        const val BANNER_EVENT = "banner"
        const val BANNER_CLOSE = "banner_close"
        const val BANNER_PRIMARY = "banner_primary"
        const val BANNER_SECONDARY = "banner_secondary"
    }
}
