package ru.hh.shared.feature.chat.core.ui.converter

import app.chat.event.ChatDataState
import ru.hh.shared.core.chat.domain.ChatWriteBlockedReason

/**
 * Tells whether the user can write in the chat and, when not, what the input area shows instead.
 * Each chat screen gives its own wording.
 */
abstract class WriteBlockReasonConverter {

    abstract fun createWriteBlockState(
        state: ChatDataState,
        onClick: (ChatWriteBlockedReason?) -> Unit
    ): WriteBlockState?

    sealed class WriteBlockState {
        data class Text(val text: String) : WriteBlockState()
    }
}
