package ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.send

import app.chat.event.ChatEffect
import app.chat.event.LocalMessageFailed
import app.chat.event.MessageReceived
import app.chat.event.TextMessageAdded
import io.reactivex.Observable
import kotlinx.serialization.json.JsonElement
import ru.hh.shared.core.chat.data.ChatRepository
import ru.hh.shared.core.rx.SchedulersProvider

/**
 * The user's message [text] shows at once as sending under [localId], then becomes the server's message,
 * or is marked failed with the reason.
 */
internal fun sendMessageEffects(
    chatRepository: ChatRepository,
    schedulers: SchedulersProvider,
    chatId: String,
    localId: String,
    text: String,
    metadata: Map<String, JsonElement>?,
): Observable<ChatEffect> =
    chatRepository.sendMessage(chatId, text, localId, metadata)
        .map<ChatEffect> { MessageReceived(it) }
        .onErrorReturn { LocalMessageFailed(localId, it.message.orEmpty()) }
        .toObservable()
        .subscribeOn(schedulers.backgroundScheduler())
        .observeOn(schedulers.mainScheduler())
        .startWith(TextMessageAdded(localId, text))
