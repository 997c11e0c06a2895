package ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.retry_send

import app.chat.event.AttachmentEffect
import app.chat.event.ChatEffect
import app.chat.event.ChatState
import chat.message.MyMessage
import io.reactivex.Observable
import toothpick.InjectConstructor

/**
 * A message with an attachment that failed can't be sent again as it is: its attachment is offered to be
 * attached anew.
 */
@InjectConstructor
class RetrySendAttachmentUseCase {

    fun retry(state: ChatState, message: MyMessage): Observable<ChatEffect> =
        Observable.just(AttachmentEffect(message.data.attachContent))
}
