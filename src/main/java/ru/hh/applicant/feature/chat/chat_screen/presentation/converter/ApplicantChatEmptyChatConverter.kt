/*
 * Turns chat data into an optional empty-chat separator. It returns one only when the conversation
 * holds exactly one message and that message's text is blank.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.converter

import applicantres.ApplicantChatStringRes
import app.chat.event.ChatDataState
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import chat.ui.ChatTimelineItem.TextSeparator
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantChatEmptyChatConverter {

    fun createEmptyChatState(chatDataState: ChatDataState): TextSeparator? {
        // A chat whose only item carries a blank message is treated as empty
        val isEmptyChat = chatDataState.messages.size == 1 && chatDataState.messages.first().data.text.isBlank()
        // For example, two messages, or one message reading "Hi", give null, while a single
        // message of spaces gives the separator.
        return if (isEmptyChat) TextSeparator(TextRes.fromRes(ApplicantChatStringRes.emptyChat)) else null
    }
}
