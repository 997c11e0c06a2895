/*
 * Declares message-level events: link taps, with unsafe link previews reported separately, plus
 * showing quick replies and a message's action buttons.
 */
package ru.hh.shared.feature.chat.core.ui.handler

import chatlink.ChatLink
import ru.hh.shared.core.chat.domain.message.MessageActionButton
import ru.hh.shared.feature.chat.core.ui.model.quick_reply.ChatQuickReplyUiItem

interface ChatMessageEventHandler {
    fun onUnsafeLinkClicked(messageId: Long, link: ChatLink.ChatLinkPreview)
    fun showQuickReplies(quickReplies: List<ChatQuickReplyUiItem>)
    fun onLinkClicked(messageId: Long, link: ChatLink)
    fun showMessageActionButtons(chatId: String, messageId: Long, buttons: List<MessageActionButton>)
}
