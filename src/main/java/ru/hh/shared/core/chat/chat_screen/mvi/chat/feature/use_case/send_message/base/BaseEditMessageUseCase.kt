package ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.base

import app.chat.event.ChatEffect
import app.chat.event.MessageEditFailed
import app.chat.event.MessageEditStarted
import app.chat.event.MessageEdited
import app.chat.event.MessageReceived
import chat.message.PendingEditedMessage
import io.reactivex.Observable
import ru.hh.shared.core.chat.data.ChatRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * Gives the user's message [remoteId] of the chat [chatId] its new text: the edit closes, the new text
 * shows as being sent, then the server's message replaces it, or the edit is marked failed.
 */
@InjectConstructor
class BaseEditMessageUseCase(
    private val chatRepository: ChatRepository,
    private val schedulers: SchedulersProvider,
) {

    fun edit(chatId: String, remoteId: String, text: String): Observable<ChatEffect> =
        chatRepository.editMessage(chatId, remoteId, text)
            .map<ChatEffect> { MessageReceived(it) }
            .onErrorReturn { MessageEditFailed(remoteId, it.message.orEmpty()) }
            .toObservable()
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
            .startWith(Observable.just(MessageEdited(null), MessageEditStarted(PendingEditedMessage(remoteId, chatId, text, false, ""))))
}
