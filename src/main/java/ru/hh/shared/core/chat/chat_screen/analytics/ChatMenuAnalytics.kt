/*
 * Reports which chat menu entry the user picked, and exposes the chat id as its analytics
 * parameters.
 */
package ru.hh.shared.core.chat.chat_screen.analytics

import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

class ChatMenuAnalytics(chatId: String, hhtmContext: BaseHhtmContext) : ScreenAnalytics(hhtmContext) {

    private val analyticsParams = mapOf("chatId" to chatId)

    /**
     * All five menu entries share one event name and differ only by the extra "item" value, an
     * upper-case label such as LEAVE_CHAT.
     */
    private fun trackMenuItem(item: String) = trackEvent("chat_menu_item", mapOf("item" to item))

    fun trackLeaveChat() = trackMenuItem("LEAVE_CHAT")

    fun trackNotifyAdmin() = trackMenuItem("NOTIFY_ADMIN")

    fun trackViewResume() = trackMenuItem("VIEW_RESUME")

    fun trackRateSupport() = trackMenuItem("RATE_SUPPORT")

    fun trackChatParticipants() = trackMenuItem("CHAT_PARTICIPANTS")

    override fun getAnalyticsParams() = analyticsParams
}
