/*
 * Bundles the chat screen's own state with the link-preview, quick-reply and notification feature
 * states into one immutable value.
 */
package app.chat.state

import app.chat.event.ChatState
import ru.hh.shared.core.chat.chat_screen.mvi.link_preview.ChatLinkPreviewFeature
import ru.hh.shared.core.chat.chat_screen.mvi.notifications.ChatNotificationsFeature
import ru.hh.shared.core.chat.chat_screen.mvi.quick_reply.ChatQuickReplyFeature

/**
 * As a data class, equality and copy() cover all four sub-states at once.
 */
data class ChatCompoundState(
    val chatState: ChatState,
    val chatLinkPreviewState: ChatLinkPreviewFeature.ChatLinkPreviewState,
    val quickReplyState: ChatQuickReplyFeature.QuickReplyState,
    val chatNotificationsState: ChatNotificationsFeature.ChatNotificationState,
)
