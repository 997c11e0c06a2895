package ru.hh.shared.core.chat.chat_screen.presentation.converter

import chat.ui.ChatQuickReplyState
import chat.ui.ChatQuickReplyUiModel
import chat.message2.ChatMessage
import toothpick.InjectConstructor

@InjectConstructor
class ChatQuickRepliesConverter {
    fun toQuickRepliesState(quickReplies: List<ChatMessage>): ChatQuickReplyState {
        // An empty list maps to None rather than to Items with no entries.
        if (quickReplies.isEmpty()) return ChatQuickReplyState.None
        // Only Insert replies set isInsertText. Every other reply type gets false.
        return quickReplies.map { quickReply ->
            ChatQuickReplyUiModel(
                id = quickReply.id,
                text = quickReply.text,
                isInsertText = quickReply is ChatMessage.Insert,
            )
        }.let { ChatQuickReplyState.Items(it) }
    }
}
