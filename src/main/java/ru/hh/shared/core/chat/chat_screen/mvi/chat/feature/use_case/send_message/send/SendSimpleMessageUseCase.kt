package ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.send

import app.chat.event.ChatEffect
import app.chat.event.ChatState
import io.reactivex.Observable
import java.util.UUID
import ru.hh.shared.core.chat.data.ChatRepository
import ru.hh.shared.core.chat.data.ChatSuggestsMetadataPrefs
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * Sends the user's text as a new message. A suggested reply put into the input and sent without typing
 * over it goes with its metadata, once.
 */
@InjectConstructor
class SendSimpleMessageUseCase(
    private val chatRepository: ChatRepository,
    private val suggestsMetadataPrefs: ChatSuggestsMetadataPrefs,
    private val schedulers: SchedulersProvider,
) {

    fun send(state: ChatState, text: String): Observable<ChatEffect> {
        val chatId = state.remoteId
        val metadata = suggestsMetadataPrefs.getMetadata(chatId)?.takeUnless { suggestsMetadataPrefs.isMessageSent(chatId) }
        suggestsMetadataPrefs.setMessageSent(chatId, true)
        return sendMessageEffects(chatRepository, schedulers, chatId, UUID.randomUUID().toString(), text, metadata)
    }
}
