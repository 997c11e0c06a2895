package ru.hh.shared.feature.chat.core.ui.extension

import cells.base.BaseCell
import listitems.SpacingCell
import ru.hh.shared.feature.chat.core.ui.cells.ChatMessageCells
import ru.hh.shared.feature.chat.core.ui.converter.ChatListContentSpacings

/**
 * Puts the line [delimiter] after the message last read ([lastReadMessageId]) when messages follow
 * it; none when nothing was read yet or everything is read.
 */
fun List<BaseCell>.addNewMessagesDelimiter(lastReadMessageId: Long?, delimiter: String): List<BaseCell> {
    val lastRead = lastReadMessageId ?: return this
    val index = indexOfLast { it is ChatMessageCells.Message && it.messageId == lastRead }
    if (index < 0 || drop(index + 1).none { it is ChatMessageCells.Message }) return this
    return take(index + 1) + ChatMessageCells.Notice(delimiter) + drop(index + 1)
}

/** The quick replies go under the messages. */
fun List<BaseCell>.plusQuickReplies(quickReplies: List<BaseCell>): List<BaseCell> = this + quickReplies

/** The list's content between its top and bottom gaps. */
fun List<BaseCell>.applySpacings(spacings: ChatListContentSpacings): List<BaseCell> =
    listOf(SpacingCell(spacings.topSpacing)) + this + SpacingCell(spacings.bottomSpacing)
