/*
 * Closed set of chat screen events: an empty one, one carrying covering-letter parameters, and one
 * wrapping an attachment effect.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation

import app.chat.attachments.ChatAttachmentEffect
import ru.hh.shared.core.chat.chat_screen.model.ChatCoveringLetterParams

sealed class ChatUiEvent {
    /**
     * A plain class rather than an object, so no two instances are equal.
     */
    class EmptyUiEvent: ChatUiEvent()
    class CoveringLetterUiEvent(
        val params: ChatCoveringLetterParams
    ) : ChatUiEvent()
    data class DelegateUiEvent(
        val event: ChatAttachmentEffect
    ) : ChatUiEvent()
}
