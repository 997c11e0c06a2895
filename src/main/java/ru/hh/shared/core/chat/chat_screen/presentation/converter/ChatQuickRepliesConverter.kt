package ru.hh.shared.core.chat.chat_screen.presentation.converter

import chat.ui.ChatQuickReplyState
import chat.ui.ChatQuickReplyUiModel
import chat.message2.ChatMessage
import cells.base.BaseCell
import ru.hh.shared.feature.chat.core.ui.cells.ChatMessageCells
import ru.hh.shared.feature.chat.core.ui.model.quick_reply.ChatQuickReplyUiItem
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

    /**
     * The old chat list's quick reply cells, one a reply in the server's order; showing them
     * reports the whole list once, a tap passes its reply on.
     */
    fun convert(
        messages: List<ChatMessage>,
        clickListener: (ChatQuickReplyUiItem) -> Unit,
        shownListener: (List<ChatQuickReplyUiItem>) -> Unit,
    ): List<BaseCell> {
        val items = messages.map { reply ->
            ChatQuickReplyUiItem(
                id = reply.id,
                text = reply.text,
                type = if (reply is ChatMessage.Insert) ChatQuickReplyUiItem.Type.INSERT else ChatQuickReplyUiItem.Type.SEND,
            )
        }
        return items.mapIndexed { index, item ->
            ChatMessageCells.Notice(item.text) { clickListener(item) }
                .apply { if (index == 0) this.shownListener = { shownListener(items) } }
        }
    }
}
