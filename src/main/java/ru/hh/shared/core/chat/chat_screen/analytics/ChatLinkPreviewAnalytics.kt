/*
 * Reports, as a "chat_link_preview" action on the "chat" screen, which parts a message's link
 * preview has. The chat id goes into commonParams, while each event carries the message id, the
 * link and the three presence flags as strings.
 */
package ru.hh.shared.core.chat.chat_screen.analytics

import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.chat.domain.chat.ChatParams
import toothpick.InjectConstructor

@InjectConstructor
internal class ChatLinkPreviewAnalytics(
    chatParams: ChatParams,
) : ScreenAnalytics(screenName = "chat") {
    /**
     * Built once at construction, so it keeps the chat id of the ChatParams this object was
     * created with.
     */
    override val commonParams: Map<String, String> = mapOf(
        "chatId" to chatParams.chatRemoteId,
    )

    fun trackLinkPreview(
        messageId: Long,
        link: String,
        hasTitle: Boolean,
        hasText: Boolean,
        hasImage: Boolean,
    ) {
        trackAction(
            eventName = "chat_link_preview",
            attributes = mapOf(
                "messageId" to messageId.toString(),
                "link" to link,
                "hasTitle" to hasTitle.toString(),
                "hasText" to hasText.toString(),
                "hasImage" to hasImage.toString(),
            )
        )
    }
}
