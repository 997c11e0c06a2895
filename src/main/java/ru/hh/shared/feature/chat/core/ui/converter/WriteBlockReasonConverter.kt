package ru.hh.shared.feature.chat.core.ui.converter

import app.chat.event.ChatDataState
import cells.base.BaseCell
import ru.hh.shared.feature.chat.core.ui.cells.ChatMessageCells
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

    /**
     * The old chat list with, under its messages, why the user can't write; a tap on it passes the
     * reason on. The list as it is while the user may write.
     */
    fun addWriteBlockReason(
        list: List<BaseCell>,
        state: ChatDataState,
        onClick: (ChatWriteBlockedReason) -> Unit,
    ): List<BaseCell> = when (val blockState = createWriteBlockState(state) { reason -> reason?.let(onClick) }) {
        is WriteBlockState.Text -> list + ChatMessageCells.Notice(blockState.text) { state.writeBlockedReason?.let(onClick) }
        null -> list
    }

    sealed class WriteBlockState {
        data class Text(val text: String) : WriteBlockState()
    }
}
