/*
 * Reports a click on a link in a chat message as one analytics event, tagged with the chat's
 * remote id from the injected ChatParams.
 */
package ru.hh.shared.core.chat.chat_screen.analytics

import analytics.AnalyticsContext
import ru.hh.shared.core.chat.domain.chat.ChatParams
import toothpick.InjectConstructor

@InjectConstructor
internal class ChatLinkAnalytics(
    private val chatParams: ChatParams,
) {

    /**
     * Every attribute is sent as a string, so messageId 42 and fromPreview true become "42" and
     * "true"; the source is read from AnalyticsContext at the moment of the call.
     */
    fun trackLinkClick(
        link: String,
        fromPreview: Boolean,
        messageId: Long,
    ) {
        AnalyticsContext.trackEvent(
            eventName = "chat_message_link_click",
            attributes = mapOf(
                "link" to link,
                "fromPreview" to fromPreview.toString(),
                "chatId" to chatParams.chatRemoteId,
                "messageId" to messageId.toString(),
            ),
            source = AnalyticsContext.currentSource,
        )
    }

    private companion object
}
