/*
 * Reports file-delivery alert events and attachment-clip taps for one chat, and exposes that
 * chat's id as its analytics parameters.
 */
package ru.hh.shared.core.chat.chat_screen.analytics

import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

class ChatFileAnalytics(chatId: String, hhtmContext: BaseHhtmContext) : ScreenAnalytics(hhtmContext) {

    /**
     * Built once at construction, so every getAnalyticsParams call returns the same one-entry map.
     */
    private val analyticsParams = mapOf("chatId" to chatId)

    fun trackFileDeliveryAlert() = trackEventSimple("file_delivery_alert")

    fun trackFileDeliveryAlertSent() = trackEvent("file_delivery_alert_send")

    fun trackFileDeliveryAlertNotSent() = trackEvent("file_delivery_alert_not_send")

    fun trackChatClip() = trackEvent("chat_clip")

    override fun getAnalyticsParams() = analyticsParams
}
