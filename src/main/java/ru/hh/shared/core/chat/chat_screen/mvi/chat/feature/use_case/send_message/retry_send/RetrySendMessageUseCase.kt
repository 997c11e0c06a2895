package ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.retry_send

import app.chat.event.ChatEffect
import app.chat.event.ChatState
import chat.message.MyMessage
import io.reactivex.Observable
import ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.send.sendMessageEffects
import ru.hh.shared.core.chat.data.ChatRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * Sends again a message of the user that failed, under its local id, so that the server keeps it once.
 */
@InjectConstructor
class RetrySendMessageUseCase(
    private val chatRepository: ChatRepository,
    private val schedulers: SchedulersProvider,
) {

    fun retry(state: ChatState, message: MyMessage): Observable<ChatEffect> =
        sendMessageEffects(chatRepository, schedulers, state.remoteId, message.localId, message.data.text, message.messageMetadata)
}
