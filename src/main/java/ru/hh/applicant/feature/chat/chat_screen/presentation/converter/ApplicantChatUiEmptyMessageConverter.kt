/*
 * Optionally puts a hint cell at the top of an already converted message list, taking the hint
 * text from the resource source.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.converter

import cells.base.BaseCell
import app.chat.event.ChatDataState
import chatres.ChatStringRes
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.feature.chat.core.ui.cells.ChatMessageCells
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantChatUiEmptyMessageConverter(
    private val resources: ResourceSource
) {
    /**
     * The check reads state.messages, not convertedMessages. For example, one message with blank
     * text and no block reason gives a new list of EmptyChatMessage followed by the converted
     * cells, and the input list is left untouched.
     */
    fun prependEmptyMessage(
        convertedMessages: List<BaseCell>,
        state: ChatDataState
    ): List<BaseCell> {
        // Resolved on every call, even when the list comes back unchanged.
        val emptyMessage = resources.getString(ChatStringRes.emptyMessage)
        // A chat whose only message is blank gets a hint cell on top, unless writing is blocked
        return convertedMessages
            .takeIf { state.messages.size == 1 && state.messages.first().data.text.isBlank() && state.writeBlockedReason == null }
            ?.toMutableList()
            ?.apply { add(0, ChatMessageCells.EmptyChatMessage(emptyMessage)) }
            ?: convertedMessages
    }
}
