package ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.socket

import app.chat.event.ChatEffect
import app.chat.event.ChatState
import app.chat.event.MessageReceived
import app.chat.event.SocketMessageReceived
import io.reactivex.Observable
import toothpick.InjectConstructor

/**
 * A message the socket delivered joins the chat it belongs to; one of another chat is dropped.
 */
@InjectConstructor
class HandleChatSocketMessageUseCase {

    operator fun invoke(state: ChatState, action: SocketMessageReceived): Observable<ChatEffect> {
        val socketMessage = action.socketMessage
        return if (socketMessage.chatId == state.remoteId) {
            Observable.just(MessageReceived(socketMessage.message))
        } else {
            Observable.empty()
        }
    }
}
