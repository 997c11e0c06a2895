package ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.send

import app.chat.event.ChatEffect
import app.chat.event.ChatState
import chat.edit.MessageEditRequest
import chat.message.PendingEditedMessage
import io.reactivex.Observable
import ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.base.BaseEditMessageUseCase
import toothpick.InjectConstructor

/**
 * Sends the new text of the message being edited, or again the one whose sending failed. An edit that
 * changes nothing is only closed.
 */
@InjectConstructor
class SendEditedMessageUseCase(
    private val baseEditMessageUseCase: BaseEditMessageUseCase,
) {

    fun sendEditRequest(state: ChatState, request: MessageEditRequest): Observable<ChatEffect> {
        val text = request.messageBodyNew.trim()
        return if (text.isBlank() || text == request.messageBody) {
            Observable.just(app.chat.event.MessageEdited(null))
        } else {
            baseEditMessageUseCase.edit(state.remoteId, request.messageId, text)
        }
    }

    fun send(state: ChatState, pendingMessage: PendingEditedMessage): Observable<ChatEffect> =
        baseEditMessageUseCase.edit(state.remoteId, pendingMessage.remoteMessageId, pendingMessage.editedText)
}
