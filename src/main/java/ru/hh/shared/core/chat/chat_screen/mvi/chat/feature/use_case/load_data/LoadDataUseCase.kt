/*
 * Turns the chat list's load, retry and dismiss actions into chat effects. Load and retry fetch
 * the chat on the background scheduler. That fetch emits StartEffect first, then either ChatLoaded
 * or ChatLoadFailed, all delivered on the main scheduler. Dismiss only emits DismissEffect.
 */
package ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.load_data

import app.chat.event.ChatEffect
import app.chat.event.ChatListAction
import app.chat.event.ChatLoadFailed
import app.chat.event.ChatLoaded
import app.chat.event.ChatState
import app.chat.event.DismissEffect
import app.chat.event.StartEffect
import chat.message.ChatMessagesInfo
import io.reactivex.Observable
import ru.hh.shared.core.chat.data.ChatRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * Loads the chat with its messages (first, and again after an error), keeping the messages the user
 * hasn't sent yet and the draft; or closes the error shown.
 */
@InjectConstructor
class LoadDataUseCase(
    private val chatRepository: ChatRepository,
    private val schedulers: SchedulersProvider,
) {

    operator fun invoke(state: ChatState, action: ChatListAction): Observable<ChatEffect> = when (action) {
        is ChatListAction.Load, is ChatListAction.Retry -> load(state)
        is ChatListAction.Dismiss -> Observable.just(DismissEffect)
    }

    private fun load(state: ChatState): Observable<ChatEffect> {
        // Pending messages and messagesInfo come from the data already held, so a retry keeps
        // them. Before anything has loaded this is null, so an empty list and
        // ChatMessagesInfo.EMPTY are used instead.
        val loaded = state.chatData.data
        return chatRepository.getChat(state.remoteId)
            .map<ChatEffect> { chat ->
                ChatLoaded(chat, loaded?.pendingMessages.orEmpty(), loaded?.messagesInfo ?: ChatMessagesInfo.EMPTY)
            }
            .onErrorReturn { ChatLoadFailed(it) }
            .toObservable()
            .startWith(StartEffect())
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
    }
}
