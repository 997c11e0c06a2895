package ru.hh.shared.core.chat.chat_screen.di.outer

import ru.hh.shared.core.chat.chat_screen.analytics.TelriVo

/**
 * What the chat screen's analytics ask of the app: the app's chat event tracker.
 */
interface AnalyticsSource {
    val commonAnalytics: TelriVo
}
