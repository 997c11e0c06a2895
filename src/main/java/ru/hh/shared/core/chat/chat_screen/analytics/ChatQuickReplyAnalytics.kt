/*
 * Tracks quick replies in a chat on the "chat" screen: trackQuickReplyList logs the shown list as
 * an action, and trackQuickReply logs a tap on one reply as a click. Both share the chatId
 * commonParams taken from the injected ChatParams.
 */
package ru.hh.shared.core.chat.chat_screen.analytics

import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.chat.domain.chat.ChatParams
import toothpick.InjectConstructor

@InjectConstructor
internal class ChatQuickReplyAnalytics(
    chatParams: ChatParams,
) : ScreenAnalytics(screenName = "chat") {

    override val commonParams: Map<String, String> = mapOf(
        "chatId" to chatParams.chatRemoteId,
    )

    fun trackQuickReplyList(
        quickReplyId: List<String>,
        hasSendQuickReplies: Boolean,
        hasInsertQuickReplies: Boolean,
    ) {
        // Ids are joined with a comma and a space, so ["a", "b"] becomes "a, b" and an empty list
        // gives an empty string.
        trackAction(
            eventName = "chat_quick_reply",
            attributes = mapOf(
                "quickReplyListId" to quickReplyId.joinToString(", "),
                "hasSendQuickReplies" to hasSendQuickReplies.toString(),
                "hasInsertQuickReplies" to hasInsertQuickReplies.toString(),
            )
        )
    }

    fun trackQuickReply(
        quickReplyId: String,
        type: String,
    ) {
        trackClick(
            buttonName = "chat_quick_reply",
            attributes = mapOf(
                "quickReplyId" to quickReplyId,
                "type" to type,
            )
        )
    }
}
