/*
 * Reports chat elements to analytics as they are shown or clicked, reducing each event's UI data
 * to boolean flags or id lists. Link and quick-reply events go to the two injected trackers.
 * Message action buttons go through the common analytics object, which is read from
 * analyticsSource on first use. The lazy property is the only state, so the methods can be called
 * in any order.
 */
package ru.hh.shared.feature.chat.core.ui.handler

import chatlink.ChatLink
import ru.hh.shared.core.chat.chat_screen.analytics.ChatLinkPreviewAnalytics
import ru.hh.shared.core.chat.chat_screen.analytics.ChatQuickReplyAnalytics
import ru.hh.shared.core.chat.chat_screen.di.outer.AnalyticsSource
import ru.hh.shared.core.chat.domain.message.MessageActionButton
import ru.hh.shared.feature.chat.core.ui.model.quick_reply.ChatQuickReplyUiItem
import toothpick.InjectConstructor

@InjectConstructor
internal class ChatElementShownHandlerImpl(
    private val analyticsSource: AnalyticsSource,
    private val chatLinkPreviewAnalytics: ChatLinkPreviewAnalytics,
    private val chatQuickReplyAnalytics: ChatQuickReplyAnalytics
) : ChatMessageEventHandler {
    /**
     * Resolved from analyticsSource on the first showMessageActionButtons call rather than at
     * construction, and then reused for the rest of this instance's life.
     */
    private val telriVo: ru.hh.shared.core.chat.chat_screen.analytics.TelriVo by lazy {
        analyticsSource.commonAnalytics
    }

    /**
     * Only plain links are tracked; a plain link carries no preview, so all three preview flags
     * are passed as false. Every other ChatLink kind is dropped without tracking.
     */
    override fun onLinkClicked(messageId: Long, link: ChatLink) {
        when (link) {
            is ChatLink.ChatLinkPlain -> chatLinkPreviewAnalytics.trackLinkPreview(messageId, link.url, false, false, false)
            else -> {
                // ignore
            }
        }
    }

    override fun onUnsafeLinkClicked(messageId: Long, link: ChatLink.ChatLinkPreview) {
        val preview = link.preview
        // Each flag is true only when the preview field is non-null and non-blank. For example,
        // imageUrl null, title "Job" and description "  " give hasImage false, hasTitle true and
        // hasText false.
        chatLinkPreviewAnalytics.trackLinkPreview(
            messageId = messageId,
            link = preview.url,
            hasImage = !preview.imageUrl.isNullOrBlank(),
            hasTitle = !preview.title.isNullOrBlank(),
            hasText = !preview.description.isNullOrBlank()
        )
    }

    override fun showQuickReplies(quickReplies: List<ChatQuickReplyUiItem>) {
        // The id list is the items' texts in list order, with duplicates kept. An empty list sends
        // an empty id list with both flags false.
        chatQuickReplyAnalytics.trackQuickReplyList(
            quickReplyId = quickReplies.map { item -> item.text },
            hasSendQuickReplies = quickReplies.any { type -> type.type == ChatQuickReplyUiItem.Type.SEND },
            hasInsertQuickReplies = quickReplies.any { type -> type.type == ChatQuickReplyUiItem.Type.INSERT }
        )
    }

    override fun showMessageActionButtons(chatId: String, messageId: Long, buttons: List<MessageActionButton>) {
        // The id is sent as a string. Each flag comes from a separate any() check, so buttons
        // [Text, Link, Text] give true, true, false.
        telriVo.trackMessageButtons(
            chatId = chatId,
            messageId = messageId.toString(),
            hasTextButtons = buttons.any { type -> type is MessageActionButton.Text },
            hasLinkButtons = buttons.any { type -> type is MessageActionButton.Link },
            hasEventButtons = buttons.any { type -> type is MessageActionButton.Event }
        )
    }
}
