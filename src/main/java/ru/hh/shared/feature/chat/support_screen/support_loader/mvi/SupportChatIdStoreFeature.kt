package ru.hh.shared.feature.chat.support_screen.support_loader.mvi

import io.reactivex.Single
import ru.hh.shared.core.chat.network.api.ChatNetworkApi
import toothpick.InjectConstructor

/**
 * Keeps the id of the user's support chat: the server names it by the alias "support"; once found,
 * the id is kept for the scope's life.
 */
@InjectConstructor
class SupportChatIdStoreFeature(
    private val chatNetworkApi: ChatNetworkApi,
) {

    @Volatile
    private var chatId: String? = null

    fun getChatId(): Single<String> = chatId?.let { Single.just(it) }
        ?: chatNetworkApi.getChat(SUPPORT_CHAT_ALIAS).map { chat -> chat.id.also { chatId = it } }

    private companion object {
        const val SUPPORT_CHAT_ALIAS = "support"
    }
}
