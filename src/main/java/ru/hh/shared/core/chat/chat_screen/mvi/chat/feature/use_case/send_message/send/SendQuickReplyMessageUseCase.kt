/*
 * Sends a picked quick reply to the current chat through sendMessageEffects, using the reply's own
 * text and metadata.
 */
package ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.send

import app.chat.event.ChatEffect
import app.chat.event.ChatState
import chat.message2.ChatMessage
import io.reactivex.Observable
import java.util.UUID
import ru.hh.shared.core.chat.data.ChatRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * Sends a quick reply the user picked as their message, with the reply's metadata.
 */
@InjectConstructor
class SendQuickReplyMessageUseCase(
    private val chatRepository: ChatRepository,
    private val schedulers: SchedulersProvider,
) {

    /**
     * Each call makes a new UUID, so sending the same reply twice gives two separate local
     * messages rather than a retry of one.
     */
    fun send(state: ChatState, quickReply: ChatMessage): Observable<ChatEffect> =
        sendMessageEffects(chatRepository, schedulers, state.remoteId, UUID.randomUUID().toString(), quickReply.text, quickReply.metadata)
}
