/*
 * Groups the callbacks fired when chat elements are shown: links and link previews keyed by
 * message id, action buttons and the covering-letter button keyed by button id and message group,
 * and quick-reply lists.
 */
package chatlisteners

import chatlink.ChatLink
import ru.hh.shared.core.chat.domain.message.MessageActionButton
import ru.hh.shared.feature.chat.core.ui.model.quick_reply.ChatQuickReplyUiItem

/**
 * This is a plain class, so two instances are equal only when they are the same object.
 */
public class ChatShownListeners(
    val onChatMessageLinkShownListener: (messageId: Long, chatLink: ChatLink) -> Unit,
    val onChatMessageButtonsShownListener: (
        buttonId: String,
        chatMessageGroupId: Long,
        buttons: List<MessageActionButton>
    ) -> Unit,
    val onAddCoveringLetterButtonShownListener: (
        buttonId: String,
        chatMessageGroupId: Long,
    ) -> Unit,
    val onChatLinkPreviewShownListener: (messageId: Long, chatLink: ChatLink.ChatLinkPreview) -> Unit,
    val onChatQuickRepliesShownListener: (quickReplies: List<ChatQuickReplyUiItem>) -> Unit,
)
