package ru.hh.shared.feature.chat.core.ui.converter.message

import cells.base.BaseCell
import chat.message.ChatMessage
import chat.message.DeliveryState
import chat.message.MyMessage
import chat.messages.MessageListUiConverterModel
import chatlisteners.MessageStatus
import ru.hh.shared.feature.chat.core.ui.cells.ChatMessageCell
import ru.hh.shared.feature.chat.core.ui.cells.ChatMessageCells
import toothpick.InjectConstructor

/**
 * The old chat list's message cells, in the order of the messages: the user's own ones open their
 * menu on a tap (with their delivery status, and viewed once the other side read up to them).
 */
@InjectConstructor
class ChatMessageListUiConverter {

    fun convert(model: MessageListUiConverterModel): List<BaseCell> = model.messages.map { message ->
        ChatMessageCells.Message(
            messageId = message.data.id,
            text = message.data.text,
            isMine = message is MyMessage,
            onClick = (message as? MyMessage)?.let { my ->
                val cell = my.toCell(model.lastViewedByOpponentMessageId)
                return@let { model.clickListeners.messageCellClickListener(cell) }
            },
        )
    }

    private fun MyMessage.toCell(lastViewedByOpponentMessageId: Long?): ChatMessageCell.My = ChatMessageCell.My(
        messageId = data.id,
        text = data.text,
        status = when (val delivery = deliveryStatus) {
            is DeliveryState.Sending -> MessageStatus.SendingStatus
            is DeliveryState.Error -> MessageStatus.ErrorStatus(delivery.failureMessage)
            is DeliveryState.Delivered -> MessageStatus.SentStatus(isViewed = lastViewedByOpponentMessageId?.let { data.id <= it } == true)
        },
        isEditable = canEdit,
        localMessageId = localId,
    )
}
