package ru.hh.shared.core.chat.chat_screen.presentation.converter

import app.chat.event.ChatDataState
import chat.access.ChatAccessState
import chat.edit.MessageEditRequest
import chat.message.ChatMessagesInfo
import chat.model.UnreadMessagesState
import chatconfig.ChatConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatInputUiConverterTest {

    private val converter = ChatInputUiConverter(ChatConfig.default)

    private fun editingBlankText(draft: String) = ChatDataState(
        null, null, ChatAccessState.NoResume, emptyList(),
        messages = emptyList(), pendingMessages = emptyList(), unreadMessagesState = UnreadMessagesState.None,
        messagesInfo = ChatMessagesInfo(draft, null),
        messageEditRequest = MessageEditRequest(messageId = "1", messageBody = "old", messageBodyNew = ""),
    )

    @Test
    fun `a typed draft does not enable send while the edited text is blank`() {
        // The spec shows the send button only through equality, so it must match the input with no draft:
        // send off, as the edited text is blank.
        assertEquals(
            converter.createInputState(editingBlankText(draft = ""), null).spec,
            converter.createInputState(editingBlankText(draft = "hi"), null).spec,
        )
    }
}
