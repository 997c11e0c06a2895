/*
 * Supplies analytics objects for the chat: one common instance, plus menu and file analytics
 * chosen per chat id and event analytics chosen per topic id.
 */
package chat.screen.api

import ru.hh.shared.core.chat.chat_screen.analytics.TelriVo as ChatCommonAnalytics
import ru.hh.shared.core.chat.chat_screen.analytics.ChatEventAnalytics
import ru.hh.shared.core.chat.chat_screen.analytics.ChatFileAnalytics
import ru.hh.shared.core.chat.chat_screen.analytics.ChatMenuAnalytics

interface TelriVo {
    fun getCommonAnalytics(): ChatCommonAnalytics
    fun getChatScreenAnalytics(chatId: String): ChatMenuAnalytics
    fun getTelriVo(chatId: String): ChatFileAnalytics
    fun getTopicAnalytics(topicId: String): ChatEventAnalytics
}
