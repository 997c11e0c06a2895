/*
 * Toothpick factory for the internal ChatActor, resolving twelve collaborators from the scope it
 * is given and passing them to the constructor. They cover the chat, file-upload and push
 * repositories, preference storage, schedulers, session and topic sources, the send-message,
 * load-data and socket-handling use cases, and the screen API.
 */
package ru.hh.shared.core.chat.chat_screen.mvi.chat.feature

import chat.screen.api.ChatScreenApi
import chat.screen.api.ChatTopicActions
import chat.screen.api.ChatSessionProvider
import ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.load_data.LoadDataUseCase
import ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.SendMessageUseCase
import ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.socket.HandleChatSocketMessageUseCase
import ru.hh.shared.core.chat.chat_screen.push.ChatPushRepository
import ru.hh.shared.core.chat.data.ChatPrefsStorage
import ru.hh.shared.core.chat.data.ChatRepository
import ru.hh.shared.core.chat.data.ChatSuggestsMetadataPrefs
import ru.hh.shared.core.chat.data.UploadFileRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

internal class ChatActor__Factory : Factory<ChatActor> {
    override fun createInstance(scope: Scope): ChatActor {
        // Every lookup below queries this scope, so all twelve must resolve before the actor can
        // be constructed.
        val targetScope = getTargetScope(scope)
        val chatRepository = targetScope.getInstance(ChatRepository::class.java)
        val uploadFileRepository = targetScope.getInstance(UploadFileRepository::class.java)
        val chatPrefsStorage = targetScope.getInstance(ChatPrefsStorage::class.java)
        val chatPushRepository = targetScope.getInstance(ChatPushRepository::class.java)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        // Local names here differ from the type names; the constructor receives these values by
        // position, not by name.
        val userSource = targetScope.getInstance(ChatSessionProvider::class.java)
        val negotiationCoreSource = targetScope.getInstance(ChatTopicActions::class.java)
        val sendMessageUseCase = targetScope.getInstance(SendMessageUseCase::class.java)
        val loadDataUseCase = targetScope.getInstance(LoadDataUseCase::class.java)
        val handleChatSocketMessageUseCase = targetScope.getInstance(HandleChatSocketMessageUseCase::class.java)
        val chatDeps = targetScope.getInstance(ChatScreenApi::class.java)
        val suggestsMetadataPrefs = targetScope.getInstance(ChatSuggestsMetadataPrefs::class.java)

        // The order matches the lookups above and must match the ChatActor constructor's parameter
        // order.
        return ChatActor(
            chatRepository,
            uploadFileRepository,
            chatPrefsStorage,
            chatPushRepository,
            schedulers,
            userSource,
            negotiationCoreSource,
            sendMessageUseCase,
            loadDataUseCase,
            handleChatSocketMessageUseCase,
            chatDeps,
            suggestsMetadataPrefs
        )
    }

    /**
     * Returning the given scope means dependencies resolve wherever the actor is requested, with
     * no narrowing to a named scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With every flag false, Toothpick is told the actor carries no scope, singleton or releasable
     * annotation.
     */
    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false
}
